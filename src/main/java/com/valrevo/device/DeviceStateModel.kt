package com.valrevo.device

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.device.api.DeviceRecord
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import javax.inject.Singleton
import network.ApiService
import user.session.UserSession

/**
 * The state of the current watch (UserSession.deviceId), one record shared by every screen.
 */
@Singleton
class DeviceStateModel @Inject constructor(dataRepository: ApiService, private val context: Context) :
    BaseModel(dataRepository) {

    val record = DeviceRecord()
    val deviceStateLiveData = MutableLiveData<DeviceRecord>()

    val deviceId: Long get() = UserSession.deviceId

    fun hasBoundDevice() = deviceId > 0

    /** What the server's dial lists are asked by: the bound watch, none without one. */
    fun getDialQueryKey(): String? = if (hasBoundDevice()) deviceId.toString() else null

    fun isConnected() = DeviceManager.getInstance(context).isConnected()

    /** Publishes the record as it is. */
    fun refresh() = deviceStateLiveData.postValue(record)

    /** Reads the connection again, then publishes the record. */
    suspend fun refreshState() {
        record.id = deviceId
        record.connected = isConnected()
        refresh()
    }
}
