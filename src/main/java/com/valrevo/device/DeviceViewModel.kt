/*
 * Turns the device state record and the local config into observable flags for a screen, and sends
 * commands to the watch through DeviceManager and to the server through the user and dial models.
 * The connection and remind-call flags are mediators wired up in init, so they update each time
 * their sources emit. The config is refreshed once, at construction. Switch changes, the SpO2
 * query and the Bluetooth status check write into deviceStateModel.record and then call refresh so
 * that observers see the change.
 */
package com.valrevo.device

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.deepblu.deeprio.R
import com.valrevo.device.bean.Dial
import com.valrevo.device.dial.DialListModel
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import com.valrevo.user.bean.RemindCall
import app.device.api.BtConnectionManager
import app.device.api.BtConnected
import app.device.api.DeviceRecord
import javax.inject.Inject
import ext.showToast
import kotlinx.coroutines.delay
import log.Logger

class DeviceViewModel @Inject constructor(
    private val app: Application,
    private val deviceModel: DeviceModel,
    private val userModel: UserModel,
    private val deviceStateModel: DeviceStateModel,
    private val localConfigModel: LocalConfigModel,
    private val dialListModel: DialListModel
) : BaseViewModel<DeviceModel>(app, deviceModel) {

    private val connectedLiveData = MediatorLiveData<Boolean>()
    private val btConnectedLiveData = MediatorLiveData<Boolean>()
    private val remindCallLiveData = MediatorLiveData<Boolean>()
    private val versionLiveData = MediatorLiveData<String>()

    /**
     * Built on first access by getMyDials or refreshRecommendDials, so both share one LiveData
     * instance.
     */
    private val myDials = lazy { MutableLiveData<List<Dial>>() }

    init {
        // Mirrors the record's loaded field on every device-state emission.
        connectedLiveData.addSource(deviceStateModel.deviceStateLiveData) {
            connectedLiveData.value = it.loaded
        }
        btConnectedLiveData.addSource(deviceStateModel.deviceStateLiveData) {
            // True only when retry is exactly 2; any other value, including 1, gives false.
            btConnectedLiveData.value = it.retry == 2
        }

        remindCallLiveData.addSource(localConfigModel.configLiveData) {
            // A deviceId of 0 gives false even when remindCall is 1.
            remindCallLiveData.value = it.deviceId > 0 && it.remindCall == 1
        }
        launchRequest { localConfigModel.refreshConfig() }
    }

    fun clearDeviceState() {
        deviceModel.clearState()
    }

    fun getMyDials(): MutableLiveData<List<Dial>> = myDials.value

    fun getApp(): Application {
        return app
    }

    fun getBtConnectedLiveData(): MediatorLiveData<Boolean> {
        return btConnectedLiveData
    }

    fun getDeviceStateLiveData(): LiveData<DeviceRecord> {
        return deviceStateModel.deviceStateLiveData
    }

    fun getVersionLiveData(): MediatorLiveData<String> {
        return versionLiveData
    }

    fun getConnectedLiveData(): MediatorLiveData<Boolean> {
        return connectedLiveData
    }

    fun getDeviceModel(): DeviceModel {
        return deviceModel
    }

    fun queryVersion() {
        launchRequest {
            // postValue can be called from any thread, so the version reaches observers whichever
            // thread the request block runs on; nothing else feeds this LiveData.
            versionLiveData.postValue(deviceModel.fetchVersion())
        }
    }

    fun getLoginResultLiveData(): MutableLiveData<LoginResultDataEnty> = userModel.loginResultLiveData

    fun getRemindCallLiveData(): MediatorLiveData<Boolean> {
        return remindCallLiveData
    }

    fun fetchDeviceInfo(whenDone: (Boolean) -> Unit) {
        deviceModel.fetchDeviceInfo(whenDone)
    }

    fun refreshRecommendDials() = launchRequest(false, {
        // The `!!` throws a NullPointerException when there is no dial query key.
        val response = dialListModel.getRecommendDials(deviceStateModel.getDialQueryKey()!!)
        myDials.value.value = response.data
    }, {
        if (it is ApiException) {
            // Only error code 450 clears the list to null; other ApiExceptions keep the previous
            // dials and just toast.
            if (it.errorCode == 450) {
                myDials.value.value = null
            }
            // The server's message is shown when present; the generic network string is used only
            // when it is null.
            app.showToast(it.message ?: app.getString(R.string.toast_network_error))
        } else {
            app.showToast(R.string.toast_network_error)
        }
    })

    fun setStressSwitch(turnOn: Boolean) {
        setSwitchConfig(turnOn, SwitchConfig.Type.Stress)
    }

    fun setSwitchConfig(turnOn: Boolean, type: SwitchConfig.Type) {
        // The loading indicator stays on until the device callback runs, whether it reports
        // success or failure.
        showLoading(true)
        DeviceManager.getInstance(app).setSwitchConfig(
            SwitchConfig(turnOn, type)
        ) {
            // On failure the record keeps the opposite of the requested state
            if (type == SwitchConfig.Type.Spo2) {
                // Spo2 maps to record.enabled and Stress to record.ready; for example, turnOn =
                // true with it = false stores false. Other types change no record field but still
                // refresh and toast on failure.
                deviceStateModel.record.enabled = if (it) turnOn else !turnOn
            } else if (type == SwitchConfig.Type.Stress) {
                deviceStateModel.record.ready = if (it) turnOn else !turnOn
            }
            deviceStateModel.refresh()
            if (!it) app.showToast(R.string.device_set_failure_toast)
            showLoading(false)
        }
    }

    fun setSpo2Switch(turnOn: Boolean) {
        setSwitchConfig(turnOn, SwitchConfig.Type.Spo2)
    }

    /** Reads the watch's all-day SpO2 switch into the device state (kept as it is when the watch does not answer). */
    fun querySpo2Switch() = DeviceManager.getInstance(app).subscribe(IData.Cmd.Spo2) {
        (it as? SwitchConfig)?.let { config -> deviceStateModel.record.enabled = config.isEnabled }
        // Runs even when the reply is not a SwitchConfig, so observers are notified with the state
        // unchanged.
        deviceStateModel.refresh()
    }

    fun enableRemindCall(
        enable: Boolean,
        callback: (result: Boolean) -> Unit
    ) = launchRequest(true, {
        val userId = userModel.userId
        val sign = deviceStateModel.getSign()
        // The server copy is saved only for a logged-in user, while the local config is updated in
        // every case; callback(true) follows only when both steps finish without throwing.
        if (userModel.isLoggedIn()) {
            RemindCall(userId, sign, if (enable) 1 else 0).let {
                userModel.saveRemindCall(it)
            }
        }

        localConfigModel.setRemindCall(enable)

        callback(true)
    }, {
        Logger.error(it)
        // If saveRemindCall throws, setRemindCall is never reached, so the local flag keeps its
        // old value.
        callback(false)
    })

    fun checkBtStatus(send: (String) -> Unit) {
        DeviceManager.getInstance(app).subscribe(IData.Cmd.BtConnected) {
            if (it is BtConnected) {
                // The key includes the watch's MAC, as binding saved it, so each device keeps its own.
                val macKey = "bt_mac_${deviceStateModel.getPendingMac()}"
                val btMac = SPUtils.getInstance().getString(macKey)
                val phoneDevice =
                    BtConnectionManager.getInstance(app).findBondedDevice(
                        btMac
                    )
                // A bonded phone device counts as connected even when the watch reports status 0
                var code: Int = it.status
                if (code == 0 && phoneDevice != null) {
                    code = 1
                }
                // Example: status 0 with a bonded phone device becomes 1 and passes the pending
                // MAC to send. Status 0 without one re-reads the state and then waits 5000 ms. Any
                // other status is stored as record.state; it.status equals code there, because
                // only 0 is ever rewritten.
                when (code) {
                    0 -> {
                        launchRequest {
                            deviceStateModel.refreshState()
                            delay(5000)
                        }
                    }
                    1 -> {
                        send.invoke(deviceStateModel.getPendingMac())
                    }
                    else -> {
                        deviceStateModel.record.state = it.status
                        deviceStateModel.refresh()
                    }
                }

            }
        }
    }

    override fun onDestroy() {
        // The dial model is released before the base teardown runs.
        dialListModel.onDestroy()
        super.onDestroy()
    }
}
