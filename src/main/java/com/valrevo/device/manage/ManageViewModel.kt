package com.valrevo.device.manage

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.deepblu.deeprio.R
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.bean.AddDevice
import com.valrevo.device.bean.CurrentDevice
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.UserModel
import javax.inject.Inject
import user.session.UserSession

/**
 * The user's watches: the current one, the others (to switch to) and the add-a-watch row; unbind;
 * and, after a guest signed in and uploaded its data, the guest's watches moved to the account.
 */
class ManageViewModel @Inject constructor(
    private val app: Application,
    model: ManageModel,
    private val deviceStateModel: DeviceStateModel,
    private val userModel: UserModel,
) : BaseViewModel<ManageModel>(app, model) {

    val items = MutableLiveData<List<Any>>()
    val loadingState: LiveData<Boolean> = loadingEvent
    private val deviceChangeTime = MutableLiveData<Long?>()

    /** When the current watch last changed (switched, unbound or moved to the account). */
    fun getDeviceChangeTime(): LiveData<Long?> = deviceChangeTime

    /** The user's watches, and how many. */
    val deviceListLiveData = MutableLiveData<List<DBDeviceBean>>()
    val deviceCountLiveData = MutableLiveData<Long?>()

    fun loadDevices() = launchRequest {
        val devices = model.devices(userModel.currentUserId())
        deviceListLiveData.value = devices
        deviceCountLiveData.value = devices.size.toLong()
        val current = devices.firstOrNull { it.deviceId == UserSession.deviceId }
        val state = if (deviceStateModel.isConnected()) R.string.device_manage_connected else R.string.device_manage_disconnected
        items.postValue(listOfNotNull(current?.let { CurrentDevice(it.name, app.getString(state), it.imgUrl, it.deviceId) }) +
            devices.filter { it !== current } + AddDevice)
    }

    /** Makes device the current watch and connects to it in place of the one before. */
    fun switchDevice(device: DBDeviceBean) = launchRequest {
        if (userModel.isLoggedIn()) model.switchDevice(device.userId, device.deviceId)
        DeviceManager.getInstance(app).disconnect()
        userModel.updateCurrentDevice(device.deviceId)
        deviceStateModel.updateCurrentDevice(device.deviceId, device.name, device.mac ?: "", device.type ?: "", false)
        deviceStateModel.updateSdkType(device.sdkType)
        deviceStateModel.updateImageUrl(device.imgUrl)
        DeviceManager.getInstance(app).connect(device.mac ?: "", device.type ?: "", device.sdkType ?: "", false)
        deviceChangeTime.postValue(System.currentTimeMillis())
        loadDevices()
    }

    /** Reads the current watch's connection again and publishes it. */
    fun refresh() = launchRequest { deviceStateModel.refreshState() }

    /** Unbinds the watch (from the server for an account) and forgets it on the phone. */
    fun unbind(deviceId: Long, done: () -> Unit) = launchRequest(true) {
        forget(deviceId)
        done()
    }

    /** Unbinds the current watch; callback gets the result and the watch's address. */
    fun removeDevice(callback: (Boolean, String?) -> Unit) = launchRequest(true) {
        callback(true, forget(UserSession.deviceId))
    }

    private suspend fun forget(deviceId: Long): String? {
        val userId = userModel.currentUserId()
        val current = deviceId == UserSession.deviceId
        if (current && deviceStateModel.isConnected()) DeviceManager.getInstance(app).unbindDevice()
        if (userModel.isLoggedIn()) model.unbind(userId, deviceId)
        val mac = model.devices(userId).firstOrNull { it.deviceId == deviceId }?.mac
        model.deleteDevice(userId, deviceId)
        SPUtils.getInstance().remove("random_code_$mac")
        if (current) {
            userModel.updateCurrentDevice(0L)
            deviceStateModel.clearCurrentDevice()
            deviceChangeTime.postValue(System.currentTimeMillis())
        }
        loadDevices()
        return mac
    }

    /** The phone still keeps a Bluetooth bond with the watch at address. */
    fun isDeviceBound(address: String?): Boolean {
        val manager = app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        return try {
            manager?.adapter?.bondedDevices?.any { it.address == address } == true
        } catch (e: SecurityException) {
            false
        }
    }

    /**
     * Binds the watches the guest (GUEST_USER_ID) bound on this phone to the signed-in account and
     * keeps them under it; the guest's current watch stays the current one.
     */
    fun syncGuestData() = launchRequest {
        val guestId = SPUtils.getInstance().getLong(GUEST_USER_ID, 0L)
        val userId = userModel.currentUserId()
        if (guestId <= 0L || guestId == userId) return@launchRequest
        for (device in model.devices(guestId)) {
            val id = model.bindDevice(userId, device.mac ?: "", device.name ?: "", device.type ?: "", device.sn ?: "").data!!.id
            model.deleteDevice(guestId, device.deviceId)
            model.saveDevice(userId, com.valrevo.device.bean.DeviceInfo(id, device.name, device.mac ?: "", device.type, device.sn),
                device.sdkType ?: "", device.imgUrl, device.config ?: "")
            if (device.deviceId == UserSession.deviceId) {
                userModel.updateCurrentDevice(id)
                deviceStateModel.updateCurrentDevice(id, device.name, device.mac ?: "", device.type ?: "", deviceStateModel.isConnected())
                deviceChangeTime.postValue(System.currentTimeMillis())
            }
        }
        SPUtils.getInstance().remove(GUEST_USER_ID)
    }

    companion object {
        /** The user id a guest had on this phone, kept until its data went to an account. */
        const val GUEST_USER_ID = "guest_user_id"
    }
}
