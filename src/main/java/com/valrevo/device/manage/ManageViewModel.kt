package com.valrevo.device.manage

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.lifecycle.LiveData
import app.api.ApiService
import com.valrevo.database.AppDatabase
import com.valrevo.device.DeviceStateModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.session.UserSession

/**
 * The user's watches: the current one's state, and unbinding it (server, database, watch).
 */
class ManageViewModel @Inject constructor(application: Application, model: DeviceStateModel) :
    BaseViewModel<DeviceStateModel>(application, model) {

    private val api by lazy { model.createService(ApiService::class.java) }

    val loadingState: LiveData<Boolean> = loadingEvent

    /** Reads the current watch's connection again and publishes it. */
    fun refresh() = launchRequest { model.refreshState() }

    /**
     * Unbinds the current watch on the server, forgets it here and on the watch; callback gets
     * the result and the watch's address.
     */
    fun removeDevice(callback: (Boolean, String?) -> Unit) = launchRequest(true) {
        val userId = UserSession.userId
        val deviceId = model.deviceId
        api.unbindDevice(userId, deviceId)
        val dao = model.getDatabase(AppDatabase::class.java).deviceDao
        val device = withContext(Dispatchers.IO) { dao.get(userId, deviceId)?.also { dao.delete(it) } }
        val watch = DeviceManager.getInstance(getApplication())
        if (watch.isConnected()) watch.unbindDevice() else watch.disconnect()
        UserSession.deviceId = 0L
        model.refreshState()
        callback(true, device?.mac)
    }

    /** The phone still keeps a Bluetooth bond with the watch at address. */
    fun isDeviceBound(address: String?): Boolean {
        val manager = getApplication<Application>().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        return try {
            manager?.adapter?.bondedDevices?.any { it.address == address } == true
        } catch (e: SecurityException) {
            false
        }
    }
}
