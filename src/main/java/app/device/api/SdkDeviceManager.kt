/*
 * Abstracts a connected watch for the app: it registers listeners, queries and changes device
 * settings, and syncs data, dials, weather, music and files, along with OTA. Most operations
 * report back through a lambda passed with the call, while ongoing events go to listeners
 * registered through the add/remove pairs. It inherits the watch-face hooks of WatchFaceCallback.
 * Several members have default bodies: queryData answers null, sendData answers false, hasFunction
 * returns false, and setDialConfig, sendDialPreview and getRaiseWristConfig do nothing. An
 * implementation that does not override them gets these fallbacks.
 */
package app.device.api

import android.graphics.Bitmap
import android.location.Location
import com.valrevo.device.AlarmEntity
import com.valrevo.device.IData
import com.valrevo.device.bean.Capability
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.device.bean.HeartRateMonitorConfig
import com.valrevo.device.bean.NotDisturbConfig
import com.valrevo.device.bean.PhysiologicalCycleConfig
import com.valrevo.device.bean.RaiseWristConfig
import com.valrevo.device.bean.RemindDrinking
import com.valrevo.device.bean.RemindSedentary
import com.valrevo.device.bean.Weather
import com.valrevo.device.dial.bean.DialConfig
import com.valrevo.device.quickreply.bean.QuickReply
import java.util.Date
import java.util.Locale

interface SdkDeviceManager : WatchFaceCallback {
    /**
     * Registration comes in add/remove pairs, one pair per listener type.
     */
    fun addOnBindDeviceListener(listener: OnBindDeviceListener)
    fun removeOnBindDeviceListener(listener: OnBindDeviceListener)
    fun addOnOtaProcessListener(listener: OtaProcessListener)
    fun removeOnOtaProcessListener(listener: OtaProcessListener)
    fun addOnReadyListener(listener: OnReadyListener)
    fun removeOnReadyListener(listener: OnReadyListener)
    fun addOnRefreshListener(listener: OnRefreshListener)
    fun removeOnRefreshListener(listener: OnRefreshListener)
    fun addOnSportStatusListener(listener: OnSportStatusListener)
    fun removeOnSportStatusListener(listener: OnSportStatusListener)
    fun addOnSyncDialProcessListener(listener: SyncProgressListener)
    fun removeOnSyncDialProcessListener(listener: SyncProgressListener)
    fun addOnCustomDialListener(listener: OnDataListener)
    fun removeOnCustomDialListener(listener: OnDataListener)
    fun addOnSyncProgressListener(listener: OnSyncProgressListener)
    fun removeOnSyncProgressListener(listener: OnSyncProgressListener)
    fun addOnSyncSettingsListener(listener: OnSyncSettingsListener)
    fun removeOnSyncSettingsListener(listener: OnSyncSettingsListener)
    fun addOnDeviceEventListener(listener: DeviceEventListener)
    fun removeOnDeviceEventListener(listener: DeviceEventListener)
    /**
     * Unlike the pairs above, this is one setter that takes a nullable listener, so null is an
     * accepted argument.
     */
    fun setOnSpo2DataListener(l: OnSpo2DataListener?)

    fun disconnect()

    /** Cancels a bind in progress and disconnects. */
    fun clearCache()

    /**
     * Answers synchronously, unlike the lambda-based queries below.
     */
    fun isBound(): Boolean


    fun selectWatchFace(id: Int)

    /**
     * pos selects the feature; the result arrives through the callback, not as a return value.
     */
    fun queryFeatureValue(pos: Int, callback: (Int) -> Unit)

    fun queryFeature(pos: Int, callback: (Boolean) -> Unit)
    fun queryBattery(callback: (Boolean) -> Unit)
    fun queryDeviceInfo(callback: (Int) -> Unit)
    fun queryDeviceStatus(callback: (Boolean) -> Unit)
    fun checkDeviceInfo(callback: (Boolean) -> Unit)
    fun getAlarms(callback: (List<AlarmEntity>) -> Unit)
    /**
     * By default the callback runs at once with null, so callers must handle a null IData.
     */
    fun queryData(data: IData.Cmd, callback: (IData?) -> Unit) {
        callback(null)
    }

    fun readDeviceName(callback: (String?) -> Unit)


    /**
     * With this default, every position reads as absent unless an implementation overrides it.
     */
    fun hasFunction(pos: Int): Boolean = false
    fun setAlarms(alarms: List<AlarmEntity>, callback: (Boolean) -> Unit)
    fun setSwitchEnabled(enabled: Boolean, callback: (Boolean) -> Unit)
    fun setSwitch(pos: Int, callback: (Boolean) -> Unit)

    /**
     * By default this does nothing with the config.
     */
    fun setDialConfig(config: DialConfig) {
    }

    fun syncDial(dialId: Int, filePath: String)

    fun setNotificationEnabled(type: String, enabled: Boolean)
    fun syncQuickReplies(quickReply: List<QuickReply>, callback: (Boolean) -> Unit)

    fun setDrinkReminder(remindDrinking: RemindDrinking, callback: (Boolean) -> Unit)
    fun setSedentaryReminder(remindSedentary: RemindSedentary, callback: (Boolean) -> Unit)
    fun setNotDisturb(config: NotDisturbConfig, callback: (Boolean) -> Unit)

    fun setCycleConfig(config: PhysiologicalCycleConfig)
    /**
     * Both the id and the config are nullable.
     */
    fun setDeviceConfig(id: Long?, config: DeviceConfig?)
    fun setHeartRateMonitor(config: HeartRateMonitorConfig, callback: (Boolean) -> Unit)

    fun clearAlarms()

    /**
     * Returned synchronously, with no callback.
     */
    fun getCapability(): Capability

    fun startOta()
    fun stopOta()


    /**
     * The callback takes no result, so it signals completion only; cityName and weather may be
     * null.
     */
    fun syncWeather(
        isCityNameNecessary: Boolean,
        cityName: String?,
        weather: Weather?,
        callback: () -> Unit
    )

    /**
     * By default nothing is sent, and the callback reports false at once.
     */
    fun sendData(data: IData, callback: (Boolean) -> Unit) {
        callback(false)
    }

    fun sendLocation(location: Location, type: Int)
    fun sendFile(fileTransferState: FileTransferState)

    fun refresh(hotRefresh: Boolean)
    fun remindCall(name: String?, number: String)
    fun sendNotification(packageName: String, name: String, content: String)
    /**
     * Takes a nullable packet and returns the implementation's Boolean verdict.
     */
    fun checkPacket(data: ByteArray?): Boolean
    /**
     * By default the file path and bitmap are ignored.
     */
    fun sendDialPreview(filePath: String, bgBitmap: Bitmap) {
    }

    fun sendCustomDial(
        data: ByteArray,
        dialType: Int,
        offset: Int,
        color565: Int,
        bgBitmap: Bitmap,
        previewBitmap: Bitmap,
    )

    fun sendRawCommand(pos: Int, data: ByteArray)
    fun setLocale(unit: Int, tempUnit: Int, locale: Locale)
    fun syncCallStatus(calling: Int)
    /**
     * By default the callback is never invoked, so a caller waiting on it gets no answer unless
     * this is overridden.
     */
    fun getRaiseWristConfig(callback: ResultCallback<RaiseWristConfig>) {
    }

    fun unbind(callback: (Boolean) -> Unit)

    fun syncAllData()
    fun syncSettings()
    /** Starts the history sync, unless a workout on the watch needs the phone's GPS. */
    fun startSync()


    fun setRaiseWristConfig(new: RaiseWristConfig, callback: (Boolean) -> Unit)

    /** Music control on the watch: queryBattery turns it on, this turns it off. */
    fun disableMusicControl()
    fun syncMusic(musicName: String, isPlaying: Boolean, progress: Int, duration: Int, callback: (Boolean) -> Unit)
    fun setUserInfo(height: Int, weight: Int, gender: String, birthday: Date, callback: (Boolean) -> Unit)


}
