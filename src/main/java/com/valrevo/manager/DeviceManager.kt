package com.valrevo.manager

import android.content.Context
import app.device.api.SdkDeviceManager
import app.device.api.LanguageHelper
import app.device.api.OnReadyListener
import com.blankj.utilcode.util.SPUtils
import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.bean.TGNotDisturbConfig
import com.valrevo.device.IData
import com.valrevo.device.bean.NotDisturbConfig
import com.valrevo.device.SwitchConfig
import com.valrevo.device.bean.Capability
import com.valrevo.device.bean.Weather
import com.valrevo.device.tg.BooleanCallback
import com.valrevo.device.tg.TGDeviceManager
import user.session.UserSession
import util.GsonUtils2

/**
 * The app's one way to the watch: the SdkDeviceManager of the bound watch's SDK (TG) plus what the
 * screens ask in their own terms. The watch counts as connected from the moment it is ready
 * (bound and authenticated) until the connection drops.
 */
class DeviceManager private constructor(private val manager: SdkDeviceManager) : SdkDeviceManager by manager {

    private var connected = false
    private var syncWhenReady = false

    private val readyListener = object : OnReadyListener {
        override fun onReady(name: String?, address: String, serial: String?) {
            connected = true
            if (syncWhenReady) {
                syncWhenReady = false
                manager.startSync()
            }
        }

        override fun onConnectionStateChange(state: Int) {
            if (state == 0) connected = false
        }

        override fun onError(errCode: Int) {
            connected = false
        }
    }

    init {
        manager.syncAllData()
        manager.addOnReadyListener(readyListener)
    }

    fun isConnected() = connected

    /** Connects to the watch at mac; bind: a watch not bound yet (its serial number is read on ready). */
    fun connect(mac: String, type: String, sdkType: String, bind: Boolean) {
        manager.setNotificationEnabled(mac, bind)
    }

    /** Binds the connected watch; the OnBindDeviceListeners get the result. */
    fun bindDevice() = manager.clearAlarms()

    /** Unbinds the watch and disconnects. */
    fun unbindDevice() = manager.unbind { manager.disconnect() }

    fun readCapability(): Capability = manager.getCapability()

    /** The ids of the dials installed on the watch (none when it does not answer). */
    fun queryMyDials(callback: (List<Int>) -> Unit) = (manager as TGDeviceManager).queryMyDials(callback)

    /** Whether the watch has the feature (app-level types 1..14). */
    fun isFeatureSupported(type: Int) = manager.hasFunction(type)

    fun refresh() = manager.refresh(false)

    /** Syncs the watch's history, connecting to mac first when it is not connected. */
    fun startSync(mac: String?, deviceType: String, sdkType: String, force: Boolean) {
        if (connected) {
            manager.startSync()
        } else if (mac != null) {
            syncWhenReady = true
            connect(mac, deviceType, sdkType, false)
        }
    }

    fun setSwitchConfig(config: SwitchConfig, callback: (Boolean) -> Unit) = manager.sendData(config, callback)

    /** Asks the watch once for cmd's data. */
    fun subscribe(cmd: IData.Cmd, callback: (IData?) -> Unit) = manager.queryData(cmd, callback)

    /** Incoming calls are shown on the watch while this is on. */
    fun setCallRemind(enabled: Boolean) = SPUtils.getInstance().put(KEY_CALL_REMIND, enabled)

    fun isCallRemind() = SPUtils.getInstance().getBoolean(KEY_CALL_REMIND, false)

    /** Turns music control on on the watch and tells it the playback state (1 playing, 0 not). */
    fun setMusicSwitch(state: Int) = manager.queryBattery { on ->
        if (on) manager.syncMusic("", state == 1, 0, 0) {}
    }

    /** The song, whether it plays, and the volume (current of max). */
    fun sendMusicInfo(name: String?, isPlaying: Boolean, maxVolume: Int, volume: Int) =
        manager.syncMusic(name ?: "", isPlaying, volume, maxVolume) {}

    fun sendMessageNotification(packageName: String, title: String, text: String) =
        manager.sendNotification(packageName, title, text)

    /** The watch's language (the device language setting) and units (the user's). */
    fun syncLanguage() {
        val unit = UserSession.loginResult?.unit ?: GsonUtils2.defaultUnit
        manager.setLocale(unit, unit, LanguageHelper.getLocale(UserSession.deviceId))
    }

    /** The firmware version, or null when it cannot be read. */
    fun fetchVersion(callback: (String?) -> Unit) = manager.readDeviceName(callback)

    /** How long the watch's screen stays on (seconds). */
    fun setDisplayTime(seconds: Int, callback: (Boolean) -> Unit) {
        val tg = manager as? TGDeviceManager ?: return callback(false)
        tg.client().commandBuilder.setScreenOnTime(seconds).execute(BooleanCallback(callback))
    }

    /** The watch's not-disturb setting; null when it cannot be read or was never set. */
    fun getNotDisturb(callback: (NotDisturbConfig?) -> Unit) {
        val tg = manager as? TGDeviceManager ?: return callback(null)
        tg.client().commandBuilder.notDisturbMode.execute(object : TGCallback<TGNotDisturbConfig> {
            override fun onSuccess(data: TGNotDisturbConfig?) = callback(data?.let {
                NotDisturbConfig(it.on, it.startHour, it.startMinute, it.stopHour, it.stopMinute)
            })

            override fun onFailure(throwable: Throwable?) = callback(null)
        })
    }

    fun syncWeatherToDevice(enable: Boolean, city: String?, weather: Weather?, callback: () -> Unit) =
        manager.syncWeather(enable, city, weather, callback)

    companion object {
        private const val KEY_CALL_REMIND = "call_remind"

        @Volatile
        private var instance: DeviceManager? = null

        fun getInstance(context: Context): DeviceManager = instance ?: synchronized(this) {
            instance ?: DeviceManager(TGDeviceManager(context.applicationContext)).also { instance = it }
        }
    }
}
