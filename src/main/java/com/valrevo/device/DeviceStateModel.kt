package com.valrevo.device

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.device.api.DeviceRecord
import app.device.api.OnDialSyncListener
import app.device.api.OnRefreshListener
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
        // the connection state (retry): 2 connected, 0 not; loaded: there is a watch to show
        record.retry = if (record.connected) 2 else 0
        record.loaded = hasBoundDevice()
        device = withContext(Dispatchers.IO) {
            getDatabase(AppDatabase::class.java).deviceDao.get(UserSession.userId, deviceId)
        }
        record.name = device?.name
        record.address = device?.mac ?: ""
        refresh()
        // the battery follows (onRefresh)
        if (record.connected) DeviceManager.getInstance(context).refresh()
    }

    /** The current watch's row, as refreshState last read it. */
    private var device: DBDeviceBean? = null

    init {
        val watch = DeviceManager.getInstance(context)
        watch.addOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(progress: Int) {
                record.index = progress
                refresh()
            }
        })
        // the connection follows the watch: ready (connected), dropped or failed
        watch.addOnReadyListener(object : OnDialSyncListener {
            override fun onDialSynced(name: String?, address: String, serial: String?) = connected(true)
            override fun onDialSyncProgress(progress: Int) {
                if (progress == 0) connected(false)
            }
            override fun onError(errCode: Int) = connected(false)
        })
    }

    private fun connected(connected: Boolean) {
        record.connected = connected
        record.retry = if (connected) 2 else 0
        refresh()
        if (connected) DeviceManager.getInstance(context).refresh()
    }

    /** The server's sign of the current watch: its address. */
    fun getSign() = record.address

    /** The address of the current watch. */
    fun getPendingMac() = record.address

    fun getDeviceImageUrl() = device?.imgUrl
}
