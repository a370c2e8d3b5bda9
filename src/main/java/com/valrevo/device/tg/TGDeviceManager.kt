/*
 * Adapts the app's SdkDeviceManager contract to a BLE wearable SDK client. Most overrides turn
 * app-side config beans into SDK beans, run one SDK command, and report back through small
 * callback objects or lambdas. A lazily built client is shared by the methods. syncAllData has to
 * run first: it registers the connection, event and sport-status listeners and creates the
 * lateinit bind, settings and data-sync helpers, and syncSettings undoes that and releases the
 * client. A connection runs from setNotificationEnabled to the connection listener's onReady, then
 * through serial-number lookup or bind/auth, and ends in dispatchReady. SDK events, data sync, OTA
 * and dial sync are fanned out to per-kind listener lists held here.
 */
package com.valrevo.device.tg

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.valrevo.device.AlarmEntity
import com.valrevo.device.IData
import com.valrevo.device.SportStatus
import com.valrevo.device.SwitchConfig
import com.valrevo.device.activtycenter.bean.ActivityCenterConfig
import com.valrevo.device.activtycenter.bean.ActivityCenterStyleConfig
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
import com.valrevo.device.eventreminder.bean.EventReminderConfig
import com.valrevo.device.zennetro.bean.ZenneTroConfig
import com.valrevo.device.motionmode.bean.MotionModeConfig
import com.valrevo.device.quickreply.bean.QuickReply
import com.valrevo.device.target.bean.TargetConfig
import com.valrevo.device.topcontacts.bean.ContactsConfig
import com.valrevo.sport.bean.GpsEntity
import com.valrevo.sport.bean.PaceEntity
import com.valrevo.sport.bean.SwimEntity
import com.talbeto.sdk.TGBleClient
import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.TGClient
import com.talbeto.sdk.TGConnectionListener
import com.talbeto.sdk.TGEventListener
import com.talbeto.sdk.TGLanguage
import com.talbeto.sdk.TGOTAManager
import com.talbeto.sdk.TGPhotoDialBuilder
import com.talbeto.sdk.bean.TGAlarm
import com.talbeto.sdk.bean.TGBatteryInfo
import com.talbeto.sdk.bean.TGBindResult
import com.talbeto.sdk.bean.TGDevice
import com.talbeto.sdk.bean.TGHeartRateData
import com.talbeto.sdk.bean.TGHeartRateMonitoringModeConfig
import com.talbeto.sdk.bean.TGHeartRateRangeConfig
import com.talbeto.sdk.bean.TGMyDials
import com.talbeto.sdk.bean.TGNotDisturbConfig
import com.talbeto.sdk.bean.TGPhysiologicalCycle
import com.talbeto.sdk.bean.TGProfile
import com.talbeto.sdk.bean.TGQuickReply
import com.talbeto.sdk.bean.TGRaiseWristConfig
import com.talbeto.sdk.bean.TGRemindDrinking
import com.talbeto.sdk.bean.TGSedentaryConfig
import com.talbeto.sdk.bean.TGSleepData
import com.talbeto.sdk.bean.TGSportStatus
import com.talbeto.sdk.bean.TGSportStatusEvent
import com.talbeto.sdk.bean.TGStepData
import com.talbeto.sdk.bean.TGStressData
import com.talbeto.sdk.bean.TGSyncSpo2
import com.talbeto.sdk.bean.TGSyncSwim
import com.talbeto.sdk.bean.TGUnitConfig
import com.talbeto.sdk.bean.TGVersionInfo
import com.talbeto.sdk.bean.TGWorkoutRecord
import app.device.api.DeviceEventListener
import app.device.api.SdkDeviceManager
import app.device.api.FileTransferState
import app.device.api.OnBindDeviceListener
import app.device.api.OnDataListener
import app.device.api.OnReadyListener
import app.device.api.OnRefreshListener
import app.device.api.OnSpo2DataListener
import app.device.api.OnSportStatusListener
import app.device.api.OnSyncProgressListener
import app.device.api.OnSyncSettingsListener
import app.device.api.OtaProcessListener
import app.device.api.ResultCallback
import app.device.api.SyncProgressListener
import com.blankj.utilcode.util.ToastUtils
import findwatch.FindWatchData
import device.sdk.converter.BindHelper
import device.sdk.converter.DeviceConfigBridge
import helper.MessageTypes
import device.sdk.converter.SportDataConverter
import device.sdk.converter.SyncDeviceSettingsHelper
import helper.WeatherSyncHelper
import java.io.File
import java.util.Date
import java.util.Locale
import util.GsonUtils2
import log.Logger
import org.json.JSONArray
import org.json.JSONObject
import user.session.UserSession
import util.DateParser

/**
 * The context is kept for building the client, resolving notification message types from package
 * names and reading the system 24-hour setting in setLocale.
 */
class TGDeviceManager(private val context: Context) : SdkDeviceManager {

    /**
     * The client is not built until the first client() call. That build also sets the SDK's OTA
     * retry count to 3.
     */
    private val clientLazy = lazy {
        TGBleClient.Builder(appContext())
            .setOtaRetryCount(3)
            .build()
    }

    /**
     * bindHelper is lateinit and is assigned only in syncAllData, so calling this earlier throws
     * UninitializedPropertyAccessException. Otherwise it cancels any bind in progress before
     * dropping the link.
     */
    override fun clearCache() {
        Logger.d("cancelBindDevice")
        bindHelper.cancel()
        client().disconnect()
    }

    /**
     * Every command in this class goes through here. The first call triggers the lazy build, and
     * later calls return that same instance.
     */
    fun client(): TGClient {
        return clientLazy.value
    }

    fun appContext(): Context {
        return context
    }

    override fun disconnect() {
        Logger.d("disconnect 3")
        client().disconnect()
    }

    /**
     * When connected, it reads the battery and hands the level to every refresh listener, showing
     * the success toast only if showTips is set. When not connected, it reconnects instead.
     */
    override fun refresh(showTips: Boolean) {
        Logger.d("refresh, showTips=$showTips")
        if (client().isConnected) {
            //电量
            client().commandBuilder.batteryInfo
                .execute(object : TGCallback<TGBatteryInfo> {
                    override fun onSuccess(data: TGBatteryInfo?) {
                        refreshListeners.forEach { it.onRefresh(data!!.level) }
                        if (showTips) {
                            ToastUtils.showShort(com.deepblu.deeprio.R.string.refresh_success)
                        }
                    }

                    override fun onFailure(throwable: Throwable?) {
                        Logger.e("获取电量失败$throwable")
                    }
                })
        } else {
            // This reconnects to the last address given to setNotificationEnabled with
            // connect=false, so the listener's onReady goes straight to bindDevice rather than the
            // serial-number path. With no stored address it only logs.
            curAddress?.let {
                setNotificationEnabled(it, false)
            } ?: Logger.e("curAddress is null")
        }
    }

    override fun checkPacket(bytes: ByteArray?): Boolean {
        return false
    }

    override fun sendRawCommand(commandId: Int, sourceData: ByteArray) {
        Logger.w("Not yet implemented")
    }

    /**
     * This sets up everything the other methods depend on. It registers the four SDK listeners on
     * the client and creates the bind, settings-sync and data-sync helpers. Methods that touch
     * those helpers (isBound, clearAlarms, setDeviceConfig, startSync, stopOta, clearCache) throw
     * if this has not run.
     */
    override fun syncAllData() {
        client().addConnectionListener(connectionListener)
        client().addEventListener(findPhoneListener)
        client().addEventListener(eventListener)
        client().addEventListener(sportStatusEventListener)
        bindHelper = BindHelper(context, client())
        syncDeviceSettingsHelper = SyncDeviceSettingsHelper(context, client())
        syncDataHelper = TGSyncDataHelper(context, client())
    }

    /**
     * This is the teardown for syncAllData. It releases the data-sync helper first and then
     * removes the same four listeners. Only after that does it disconnect and release the client.
     */
    override fun syncSettings() {
        Logger.d("unInit")
        syncDataHelper.release()
        client().removeConnectionListener(connectionListener)
        client().removeEventListener(findPhoneListener)
        client().removeEventListener(eventListener)
        client().removeEventListener(sportStatusEventListener)
        client().disconnect()
        client().release()
    }

    /**
     * The answer comes entirely from the settings-sync helper, which exists only after
     * syncAllData.
     */
    override fun isBound(): Boolean {
        return syncDeviceSettingsHelper.isBound()
    }

    /**
     * A null caller name is sent as an empty string. Both outcomes are ignored, so callers get no
     * result.
     */
    override fun remindCall(name: String?, number: String) {
        client().commandBuilder.remindCall(name ?: "", number)
            .execute(object : TGCallback<Void?> {
                override fun onSuccess(data: Void?) {
                }

                override fun onFailure(throwable: Throwable?) {
                }
            })
    }

    /**
     * The state value is passed to the device unchanged, and success and failure are both ignored.
     */
    override fun syncCallStatus(state: Int) {
        client().commandBuilder.syncCallStatus(state).execute(object : TGCallback<Void?> {
            override fun onSuccess(data: Void?) {
            }

            override fun onFailure(throwable: Throwable?) {
            }
        })
    }

    /**
     * A listener is added only if it is not already present, so registering it twice still gives
     * one callback per event. The other add methods follow the same rule, except
     * addOnDeviceEventListener.
     */
    override fun addOnSyncProgressListener(listener: OnSyncProgressListener) {
        if (syncProgressListeners.contains(listener).not()) {
            syncProgressListeners.add(listener)
        }
    }

    override fun removeOnSyncProgressListener(listener: OnSyncProgressListener) {
        syncProgressListeners.remove(listener)
    }

    /**
     * curAddress and bindOnConnect are stored before connecting because onReady reads
     * bindOnConnect to choose its path. refresh also reuses curAddress to reconnect later.
     */
    override fun setNotificationEnabled(address: String, connect: Boolean) {
        Logger.d("connect:$address")
        curAddress = address
        bindOnConnect = connect
        client().connect(address)
    }

    /**
     * The app's end time maps onto the SDK's stop fields. The result reaches the caller through
     * NotDisturbCallback.
     */
    override fun setNotDisturb(config: NotDisturbConfig, callback: (Boolean) -> Unit) {
        val notDisturbConfig = TGNotDisturbConfig()
        notDisturbConfig.setOn(config.isOn)
        notDisturbConfig.startHour = config.startHour
        notDisturbConfig.startMinute = config.startMinute
        notDisturbConfig.stopHour = config.endHour
        notDisturbConfig.stopMinute = config.endMinute
        client().commandBuilder.setNotDisturbMode(notDisturbConfig)
            .execute(NotDisturbCallback(callback))
    }

    /**
     * A time range is sent only when both startTime and endTime are non-empty. For example, start
     * "22:00" with end "" sends hasRange=false and leaves the SDK's hour and minute fields
     * untouched.
     */
    override fun setRaiseWristConfig(
        config: RaiseWristConfig,
        callback: (Boolean) -> Unit
    ) {
        val raiseWristConfig = TGRaiseWristConfig()
        raiseWristConfig.setOn(config.on == 1)
        if (config.startTime.isNullOrEmpty().not() && config.endTime.isNullOrEmpty().not()) {
            raiseWristConfig.setHasRange(true)
            raiseWristConfig.startHour = config.startHour
            raiseWristConfig.startMinute = config.startMinute
            raiseWristConfig.stopHour = config.endHour
            raiseWristConfig.stopMinute = config.endMinute
        } else {
            raiseWristConfig.setHasRange(false)
        }
        client().commandBuilder.setRaiseWrist(raiseWristConfig)
            .execute(RaiseWristSetCallback(callback))
    }

    /**
     * The read result is converted and delivered by RaiseWristCallback.
     */
    override fun getRaiseWristConfig(callback: ResultCallback<RaiseWristConfig>) {
        client().commandBuilder.raiseWrist.execute(RaiseWristCallback(callback))
    }

    /**
     * This applies the dial whose id is featureId. ApplyDialCallback turns the SDK outcome into
     * the Int passed to callback.
     */
    override fun queryFeatureValue(featureId: Int, callback: (Int) -> Unit) {
        client().dialManager.applyDial(featureId).execute(ApplyDialCallback(callback))
    }

    /**
     * The last period date is set only when startTime is present, and it is parsed with
     * DateParser. Null reminder flags default to 0, a null reminder hour defaults to 10 and a null
     * minute to 0. execute(null) means no result is reported.
     */
    override fun setCycleConfig(config: PhysiologicalCycleConfig) {
        val physiologicalCycle = TGPhysiologicalCycle()
        physiologicalCycle.enable = config.on
        config.startTime?.let {
            physiologicalCycle.setLastDate(DateParser.parse(it))
        }
        physiologicalCycle.menstrualDuration = config.menstrualLength
        physiologicalCycle.menstrualCycleDays = config.cycleLength
        physiologicalCycle.remindOvulation = config.remindOvulation ?: 0
        physiologicalCycle.remindMenstrual = config.remindMenstrual ?: 0
        physiologicalCycle.remindHour = config.remindHour ?: 10
        physiologicalCycle.remindMinute = config.remindMinute ?: 0
        client().commandBuilder.setPhysiologicalCycle(physiologicalCycle)
            .execute(null)
    }

    /**
     * Reminders count as open only when on is 1 and both times are present. Times are "HH:mm"
     * strings split on the colon, so "09:30" gives hour 9 and minute 30. A string without a colon
     * or with non-digits throws here, uncaught, to the caller.
     */
    override fun setSedentaryReminder(
        config: RemindSedentary,
        callback: (Boolean) -> Unit
    ) {
        val tgSedentaryConfig = TGSedentaryConfig()
        val open = config.on == 1 && config.startTime != null && config.endTime != null
        if (open) {
            config.startTime!!.split(":").apply {
                tgSedentaryConfig.startHour = get(0).toInt()
                tgSedentaryConfig.startMinute = get(1).toInt()
            }
            config.endTime!!.split(":").apply {
                tgSedentaryConfig.stopHour = get(0).toInt()
                tgSedentaryConfig.stopMinute = get(1).toInt()
            }
        }
        // The interval is always 60, whatever the config says. repeat is 255 when the reminder is
        // open and 0 otherwise.
        tgSedentaryConfig.interval = 60
        tgSedentaryConfig.repeat = if (open) 255 else 0
        // The noon break is enabled only when both noon times exist and noon_on is 1. Its times
        // are then split the same way as the main range.
        tgSedentaryConfig.isNoontimeOnOff =
            config.noon_start != null && config.noon_end != null && (config.noon_on == 1)
        if (tgSedentaryConfig.isNoontimeOnOff) {
            config.noon_start!!.split(":").apply {
                tgSedentaryConfig.noontimeStartHour = get(0).toInt()
                tgSedentaryConfig.noontimeStartMinute = get(1).toInt()
            }
            config.noon_end!!.split(":").apply {
                tgSedentaryConfig.noontimeStopHour = get(0).toInt()
                tgSedentaryConfig.noontimeStopMinute = get(1).toInt()
            }
        }
        client().commandBuilder.setSedentary(tgSedentaryConfig)
            .execute(SedentaryCallback(callback))
    }

    /**
     * Unlike the sedentary reminder, the main range comes from the config's already-split hour and
     * minute fields. The string times are checked only for presence.
     */
    override fun setDrinkReminder(config: RemindDrinking, callback: (Boolean) -> Unit) {
        val tgRemindDrinking = TGRemindDrinking()
        val open =
            config.on == 1 && config.startTime != null && config.endTime != null
        if (open) {
            tgRemindDrinking.startHour = config.startHour
            tgRemindDrinking.startMinute = config.startMinute
            tgRemindDrinking.stopHour = config.endHour
            tgRemindDrinking.stopMinute = config.endMinute
        }

        tgRemindDrinking.interval = config.interval.toInt()

        // An open reminder gives 254 + 1 = 255, and a closed one gives 254.
        tgRemindDrinking.repeat = (254 + (if (open) 0x01 else 0))
        tgRemindDrinking.isNoontimeOnOff =
            config.noon_start != null && config.noon_end != null && config.noon_on == 1
        if (tgRemindDrinking.isNoontimeOnOff) {
            config.noon_start!!.split(":").apply {
                tgRemindDrinking.noontimeStartHour = this[0].toInt()
                tgRemindDrinking.noontimeStartMinute = this[1].toInt()
            }
            config.noon_end!!.split(":").apply {
                tgRemindDrinking.noontimeStopHour = this[0].toInt()
                tgRemindDrinking.noontimeStopMinute = this[1].toInt()
            }
        }
        client().commandBuilder.setRemindDrinking(tgRemindDrinking)
            .execute(DrinkReminderCallback(callback))
    }

    /**
     * The location and its type go to the device as they are, with no result callback.
     */
    override fun sendLocation(location: Location, location_type: Int) {
        client().commandBuilder.syncAppGpsData(location, location_type)
            .execute(null)
    }

    /**
     * No device command is sent. The callback always receives false.
     */
    override fun setSwitch(type: Int, callback: (Boolean) -> Unit) {
        callback.invoke(false)
    }

    /**
     * This deletes the dial with id featureId, and DeleteDialCallback reports success as a
     * Boolean. replaceDialIfNeeded also uses it to free a dial slot.
     */
    override fun queryFeature(featureId: Int, callback: (Boolean) -> Unit) {
        client().dialManager.deleteDial(featureId).execute(DeleteDialCallback(callback))
    }

    /**
     * This sends the phone's time to the device, and SyncTimeCallback reports the outcome.
     */
    override fun queryDeviceStatus(callback: (Boolean) -> Unit) {
        client().commandBuilder.syncTime().execute(SyncTimeCallback(callback))
    }

    /**
     * This sends the app GPS status. faceId 0 sends (1, 2), and any other value sends (0, 0). No
     * result is reported.
     */
    override fun selectWatchFace(faceId: Int) {
        client().commandBuilder.syncAppGpsStatus(if (faceId == 0) 1 else 0, if (faceId == 0) 2 else 0).execute(null)
    }

    /**
     * This switches camera control on the device on or off, reporting through CameraCallback.
     */
    override fun setSwitchEnabled(enabled: Boolean, callback: (Boolean) -> Unit) {
        client().commandBuilder.setCameraOnOff(enabled)
            .execute(CameraCallback(callback))
    }

    /**
     * This enables music control on the device, and MusicCallback reports the outcome.
     * disableMusicControl is the matching off command.
     */
    override fun queryBattery(callback: (Boolean) -> Unit) {
        client().commandBuilder.setMusicOnOff(true).execute(MusicCallback(callback))
    }

    override fun disableMusicControl() {
        client().commandBuilder.setMusicOnOff(false).execute(null)
    }

    /**
     * This reads the version info command, and VersionCallback derives the String passed to
     * callback.
     */
    override fun readDeviceName(callback: (String?) -> Unit) {
        client().commandBuilder.versionInfo.execute(VersionCallback(callback))
    }

    /**
     * This uses the same device-info command as checkDeviceInfo. Only the callback differs: this
     * one yields an Int, the other a Boolean.
     */
    override fun queryDeviceInfo(callback: (Int) -> Unit) {
        client().commandBuilder.deviceInfo.execute(DeviceInfoCallback(callback))
    }

    override fun checkDeviceInfo(callback: (Boolean) -> Unit) {
        client().commandBuilder.deviceInfo.execute(DeviceInfoCheckCallback(callback))
    }

    override fun startOta() {
        Logger.w("Not yet implemented")
    }

    override fun sendCustomDial(
        sourceData: ByteArray,
        dialId: Int,
        position: Int,
        color: Int,
        bgBitmap: Bitmap,
        textBitmap: Bitmap
    ) {
        Logger.w("Not yet implemented")
    }

    /**
     * The SDK's second start argument is the negation of fileTransferState.connected.
     */
    override fun sendFile(fileTransferState: FileTransferState) {
        // The OTA callback is set before start, so progress, file progress, errors and completion
        // from this run are passed through otaCallback to otaProcessListeners.
        val otaManager = client().otaManager
        otaManager.setCallback(otaCallback)
        otaManager.start(fileTransferState.filePath, !fileTransferState.connected)
    }

    /**
     * This runs the bind flow through bindHelper. bindCallback clears itself from the helper once
     * the bind ends in success, failure or cancel.
     */
    override fun clearAlarms() {
        bindHelper.setCallback(bindCallback)
        bindHelper.startBind()
    }

    /**
     * Only type 4 starts work, with PhotoDialSyncTask running on ThreadUtils' IO pool. Every other
     * dial type is ignored here.
     */
    override fun setDialConfig(config: DialConfig) {
        if (config.type == 4) { // 照片表盘
            ThreadUtils.executeByIo(PhotoDialSyncTask(config, this))
        }
    }

    /**
     * Progress goes to syncSettingsCallback, which also captures the firmware detail version that
     * setLocale checks.
     */
    override fun setDeviceConfig(time: Long?, config: DeviceConfig?) {
        syncDeviceSettingsHelper.setCallback(syncSettingsCallback)
        syncDeviceSettingsHelper.sync(time, config)
    }

    override fun sendData(iData: IData, callback: (Boolean) -> Unit) {
        // Types not listed here go to the SdkDeviceManager default.
        return when (iData) {
            is EventReminderConfig -> DeviceConfigBridge
                .setEventReminders(client(), iData, callback)
            is ContactsConfig -> DeviceConfigBridge
                .setContacts(client(), iData, callback)
            is ZenneTroConfig -> DeviceConfigBridge
                .setQuickCards(client(), iData, callback)
            is ActivityCenterConfig -> DeviceConfigBridge
                .setAppMenus(client(), iData, callback)
            is ActivityCenterStyleConfig -> DeviceConfigBridge
                .setAppMenuStyle(client(), iData, callback)
            is SwitchConfig -> DeviceConfigBridge
                .setSwitchConfig(client(), iData, callback)
            is MotionModeConfig -> DeviceConfigBridge
                .setWorkoutMode(client(), iData, callback)
            is TargetConfig -> DeviceConfigBridge
                .setTarget(client(), iData, callback)
            is FindWatchData -> DeviceConfigBridge
                .findDevice(client(), iData, callback)
            else -> super.sendData(iData, callback)
        }
    }

    /**
     * Each supported command delegates to DeviceConfigBridge with the callback. BtConnected is
     * answered by the device-info query, and unlisted commands go to the interface default.
     */
    override fun queryData(cmd: IData.Cmd, callback: (IData?) -> Unit) {
        when (cmd) {
            IData.Cmd.EventReminder -> DeviceConfigBridge.getEventReminders(client(), callback)
            IData.Cmd.Contacts -> DeviceConfigBridge.getContacts(client(), callback)
            IData.Cmd.QuickCard -> DeviceConfigBridge.getQuickCards(client(), callback)
            IData.Cmd.AppCenter -> DeviceConfigBridge.getAppMenus(client(), callback)
            IData.Cmd.AppCenterStyle -> DeviceConfigBridge.getAppMenuStyle(client(), callback)
            IData.Cmd.Spo2 -> DeviceConfigBridge.getSpo2Config(client(), callback)
            IData.Cmd.Stress -> DeviceConfigBridge.getStressConfig(client(), callback)
            IData.Cmd.MotionMode -> DeviceConfigBridge.getWorkoutSupportList(client(), callback)
            IData.Cmd.BtMac -> DeviceConfigBridge.getBtMac(client(), callback)
            IData.Cmd.BtConnected -> DeviceConfigBridge.getDeviceInfo(client(), callback)
            else -> super.queryData(cmd, callback)
        }
    }

    /**
     * The shared dial listener is registered before the task runs, so the transfer's progress
     * reaches syncDialProcessListeners. The task then goes through replaceDialIfNeeded, which may
     * first free a slot on deviceId 512.
     */
    override fun sendDialPreview(filePath: String, bgBitmap: Bitmap) {
        val dialManager = client().dialManager
        dialManager.addOnSyncDialListener(syncDialListener)
        replaceDialIfNeeded(SyncDialPreviewTask(dialManager, filePath, bgBitmap))
    }

    /**
     * This follows the same sequence as sendDialPreview. Only the task type differs: it sends a
     * prepared dial file under dialId.
     */
    override fun syncDial(dialId: Int, filePath: String) {
        val dialManager = client().dialManager
        dialManager.addOnSyncDialListener(syncDialListener)
        replaceDialIfNeeded(SyncDialTask(dialManager, dialId, filePath))
    }

    override fun addOnSyncSettingsListener(listener: OnSyncSettingsListener) {
        if (syncSettingsListeners.contains(listener).not()) {
            syncSettingsListeners.add(listener)
        }
    }

    override fun removeOnSyncSettingsListener(listener: OnSyncSettingsListener) {
        syncSettingsListeners.remove(listener)
    }

    override fun addOnRefreshListener(listener: OnRefreshListener) {
        if (refreshListeners.contains(listener).not()) {
            refreshListeners.add(listener)
        }
    }

    override fun removeOnRefreshListener(listener: OnRefreshListener) {
        refreshListeners.remove(listener)
    }

    override fun addOnOtaProcessListener(listener: OtaProcessListener) {
        if (otaProcessListeners.contains(listener).not()) {
            otaProcessListeners.add(listener)
        }
    }

    override fun removeOnOtaProcessListener(listener: OtaProcessListener) {
        otaProcessListeners.remove(listener)
    }

    override fun setOnSpo2DataListener(listener: OnSpo2DataListener?) {
        Logger.w("Not yet implemented")
    }

    override fun addOnSportStatusListener(listener: OnSportStatusListener) {
        if (sportStatusListeners.contains(listener).not()) {
            sportStatusListeners.add(listener)
        }
    }

    override fun removeOnSportStatusListener(listener: OnSportStatusListener) {
        sportStatusListeners.remove(listener)
    }

    override fun addOnSyncDialProcessListener(listener: SyncProgressListener) {
        if (syncDialProcessListeners.contains(listener).not()) {
            syncDialProcessListeners.add(listener)
        }
    }

    override fun removeOnSyncDialProcessListener(listener: SyncProgressListener) {
        syncDialProcessListeners.remove(listener)
    }

    override fun addOnCustomDialListener(listener: OnDataListener) {
        Logger.w("Not yet implemented")
    }

    override fun removeOnCustomDialListener(listener: OnDataListener) {
        Logger.w("Not yet implemented")
    }

    override fun addOnReadyListener(listener: OnReadyListener) {
        if (readyListeners.contains(listener).not()) {
            readyListeners.add(listener)
        }
    }

    override fun removeOnReadyListener(listener: OnReadyListener) {
        readyListeners.remove(listener)
    }

    override fun addOnBindDeviceListener(listener: OnBindDeviceListener) {
        if (bindDeviceListeners.contains(listener).not()) {
            bindDeviceListeners.add(listener)
        }
    }

    override fun removeOnBindDeviceListener(listener: OnBindDeviceListener) {
        bindDeviceListeners.remove(listener)
    }

    /**
     * Unlike the other add methods this one does not check for duplicates, so a listener added
     * twice gets every device event twice.
     */
    override fun addOnDeviceEventListener(listener: DeviceEventListener) {
        deviceEventListeners.add(listener)
    }

    override fun removeOnDeviceEventListener(listener: DeviceEventListener) {
        deviceEventListeners.remove(listener)
    }

    /**
     * This stops the data-sync helper's run, not the OTA manager.
     */
    override fun stopOta() {
        syncDataHelper.stop()
    }

    /**
     * height, weight, gender and birthday are ignored. Each value comes from the logged-in user's
     * session instead.
     */
    override fun setUserInfo(
        height: Int,
        weight: Int,
        gender: String,
        birthday: Date,
        callback: (Boolean) -> Unit
    ) {
        // 身高、体重、性别、生日取自当前登录用户
        val profile = TGProfile()
        val userSession = UserSession
        // Without a login result the height defaults to 170 and the weight to 65. The gender is 1
        // only for "M", so a missing gender gives 0.
        profile.setHeight(userSession.loginResult?.height?.toInt() ?: 170)
        profile.setWeight(userSession.loginResult?.weight?.toInt() ?: 65)
        profile.setGender(if (userSession.loginResult?.gender == "M") 1 else 0)
        val savedBirthday = userSession.loginResult?.birthday
        // A blank or missing birthday is replaced by the current date.
        if (!savedBirthday.isNullOrEmpty()) {
            profile.setBirthday(DateParser.parse(savedBirthday))
        } else {
            profile.setBirthday(Date())
        }
        client().commandBuilder.setProfile(profile).execute(ProfileCallback(callback))
    }

    /**
     * Each reply maps one-to-one to an SDK reply with the same index and content, and list order
     * is kept.
     */
    override fun syncQuickReplies(quickReply: List<QuickReply>, callback: (Boolean) -> Unit) {
        val replies = quickReply.map { reply ->
            val tgQuickReply = TGQuickReply()
            tgQuickReply.setMsgIndex(reply.index)
            tgQuickReply.setContent(reply.msgContent)
            tgQuickReply
        }
        client().commandBuilder.syncQuickReply(replies).execute(QuickReplyCallback(callback))
    }

    override fun setHeartRateMonitor(config: HeartRateMonitorConfig, callback: (Boolean) -> Unit) {
        val monitorConfig = TGHeartRateMonitoringModeConfig()
        monitorConfig.setInterval(config.interval)
        // The mode is 136 when heart_on is 1 and 85 otherwise. The range is never sent here.
        // HeartRateMonitorCallback gets the config and this manager along with the caller's
        // callback.
        monitorConfig.setMode(if (config.heart_on == 1) 136 else 85)
        monitorConfig.setHasRange(false)
        client().commandBuilder.setHeartRateMonitoringMode(monitorConfig)
            .execute(HeartRateMonitorCallback(config, this, callback))
    }

    override fun syncMusic(
        musicName: String,
        isPlaying: Boolean,
        progress: Int,
        duration: Int,
        callback: (Boolean) -> Unit
    ) {
        // The track name, play state, progress and duration are forwarded unchanged.
        client().commandBuilder.syncMusic(musicName, isPlaying, progress, duration)
            .execute(SyncMusicCallback(callback))
    }

    override fun sendNotification(packageName: String, name: String, content: String) {
        // The message type is resolved from the source app's package. The name becomes the first
        // text field, the second field is always empty, and the result is not passed back.
        val type = MessageTypes.fromPackage(context, packageName)
        client().commandBuilder.syncMessage(name, "", content, type).execute(SyncMessageCallback())
    }

    override fun getAlarms(callback: (List<AlarmEntity>) -> Unit) {
        // This reads the alarms stored on the device, and SyncAlarmsCallback converts them to
        // AlarmEntity for callback.
        client().commandBuilder.syncAlarms().execute(SyncAlarmsCallback(callback))
    }

    override fun setAlarms(alarms: List<AlarmEntity>, callback: (Boolean) -> Unit) {
        // An entity's sort value becomes the SDK alarm id. Snooze is always sent as 0, and list
        // order is kept.
        val tgAlarms = alarms.map { entity ->
            val alarm = TGAlarm()
            alarm.setId(entity.sort)
            alarm.setShow(entity.isShow)
            alarm.setType(entity.type)
            alarm.setHour(entity.hour)
            alarm.setMinute(entity.minute)
            alarm.setRepeat(entity.repeat)
            alarm.setSnooze(0)
            alarm
        }
        client().commandBuilder.setAlarms(tgAlarms).execute(SetAlarmsCallback(callback))
    }

    override fun unbind(callback: (Boolean) -> Unit) {
        // The SDK's unbind is always called with false.
        client().commandBuilder.unbind(false).execute(UnbindCallback(callback))
    }

    /**
     * On devices reporting function 34015104 the sport state is checked first. A workout in
     * progress that needs phone GPS blocks the data sync and reports START to sport listeners
     * instead. Any other answer, a failed query or an unsupported device falls through to
     * startDataSync.
     */
    override fun startSync() {
        if (client().hasFunction(34015104)) {
            client().commandBuilder.querySportStatus().execute(object : TGCallback<TGSportStatus> {
                override fun onSuccess(status: TGSportStatus?) {
                    // 设备正在运动且需要手机 GPS 时，不同步数据
                    if (status?.sportType != 0 && status?.isNeedAppGpsData == true) {
                        sportStatusListeners.forEach { it.onStatusChanged(SportStatus.START) }
                    } else {
                        startDataSync()
                    }
                }

                override fun onFailure(throwable: Throwable?) {
                    startDataSync()
                }
            })
        } else {
            startDataSync()
        }
    }

    override fun syncWeather(enable: Boolean, city: String?, weather: Weather?, callback: () -> Unit) {
        // A new weather helper is made per call, and the callback comes from that helper.
        WeatherSyncHelper(client()).sync(enable, city, weather, callback)
    }

    /**
     * App feature numbers 1 to 14 map to SDK function codes, and unlisted numbers use the
     * interface default. Number 14 is true only when the device lacks 34015104 but has 34013953.
     */
    override fun hasFunction(type: Int): Boolean {
        val hasFunction: Boolean = when (type) {
            1 -> client().hasFunction(33687816)
            2 -> client().hasFunction(34014465)
            3 -> client().hasFunction(34014480)
            4 -> client().hasFunction(34017028)
            5 -> client().hasFunction(34146624)
            6 -> client().hasFunction(34146688)
            7 -> client().hasFunction(34146312)
            8 -> client().hasFunction(34146561)
            9 -> client().hasFunction(34146308)
            10 -> client().hasFunction(34146320)
            11 -> client().hasFunction(34146368)
            12 -> client().hasFunction(34146592)
            13 -> client().hasFunction(34146564)
            14 -> !client().hasFunction(34015104) && client().hasFunction(34013953)
            else -> super.hasFunction(type)
        }
        return hasFunction
    }

    // 监听器列表
    private val readyListeners = mutableListOf<OnReadyListener>()
    /**
     * Every connection state change goes to the ready listeners. When the new state is 0 and the
     * last find-phone state stored in connectionState is also 0, device-event listeners
     * additionally get status 1.
     */
    private val connectionListener = object : TGConnectionListener {
        override fun onConnectionStateChange(state: Int, address: String?) {
            notifyConnectionStateChange(state)
            if (state == 0 && connectionState == 0) {
                dispatchStatusChanged(1)
            }
        }

        // The bindOnConnect flag from setNotificationEnabled picks the path. When it is true, the
        // serial number is read and DeviceSnCallback continues. When it is false, bind/auth starts
        // directly.
        override fun onReady(device: TGDevice) {
            if (bindOnConnect) {
                client().commandBuilder.deviceSn.execute(DeviceSnCallback(this@TGDeviceManager, device))
            } else {
                bindDevice(device)
            }
        }

        override fun onReady(name: String?, address: String?, packageVersion: Int, OTAMode: Boolean) {
            // This onReady overload reports readiness straight away with no extra info and no bind
            // step. The address must be non-null here.
            dispatchReady(name, address!!, null)
        }

        override fun onError(errorCode: Int) {
            // Connection error codes reach ready listeners through onError.
            Logger.e("连接失败：errorCode=$errorCode")
            notifyReadyError(errorCode)
        }
    }
    /**
     * This starts at 1 and is written only by findPhoneListener. The connection listener reads it
     * to decide whether to send status 1.
     */
    private var connectionState: Int = 1
    // 监听器列表
    private val deviceEventListeners = mutableListOf<DeviceEventListener>()
    private val findPhoneListener: TGEventListener = object : TGEventListener {
        override fun onFindPhone(state: Int) {
            // The state is stored before dispatching, so the next connection change sees the
            // latest find-phone state.
            connectionState = state
            dispatchStatusChanged(state)
        }
    }
    /**
     * This holds the last address passed to setNotificationEnabled, and refresh reconnects to it
     * when the link is down.
     */
    private var curAddress: String? = null
    /**
     * setNotificationEnabled sets this flag. The bind callback resets it to false on success,
     * failure or cancel.
     */
    private var bindOnConnect: Boolean = false
    private val eventListener = object : TGEventListener {
        override fun onEvent(event: Int) {
            when (event) {
                // Codes 1, 2, 4, 5, 8 and 9 go out as value changes. 294, 769 and 770 map to
                // cancel, disconnect and reconnect. 13 and 14 go out as results, while 10 to 12
                // are only logged.
                1, 2, 4, 5, 8, 9 -> dispatchValueChanged(event)
                294 -> dispatchCancelled()
                769 -> dispatchDisconnected()
                770 -> dispatchReconnected()
                10 -> Logger.d("打开相机")
                11 -> Logger.d("关闭相机")
                12 -> Logger.d("接听电话")
                13, 14 -> dispatchResult(
                    event
                )
                else -> {
                    // Event 257 drops the connection first and is then forwarded to device-event
                    // listeners like any other unlisted code.
                    if (event == 257) {
                        disconnect()
                    }
                    deviceEventListeners.forEach {
                        it.onEvent(event)
                    }
                }
            }
        }
        override fun onQuickReply(tgQuickReply: TGQuickReply) {
            val msgCode = tgQuickReply.msgType
            val message = tgQuickReply.content
            // The device's quick-reply message type and text reach device-event listeners through
            // dispatchError, which calls their onQuickReply.
            dispatchError(msgCode, message)
        }
    }
    private lateinit var bindHelper: BindHelper
    /**
     * onStart already calls onBound on bind listeners before any result arrives. Each ending path
     * clears this callback from the helper and resets bindOnConnect, so a later connect starts in
     * the bind/auth path unless told otherwise.
     */
    private val bindCallback: BindHelper.BindCallback = object : BindHelper.BindCallback {
        override fun onStart() {
            Logger.d("开始绑定")
            bindDeviceListeners.forEach { it.onBound() }
        }

        override fun onSuccess(profile: String?, name: String?, address: String?, model: String?, vendor: String?) {
            Logger.d("绑定成功")
            bindDeviceListeners.forEach { it.onDeviceInfo(profile, name, address, model, vendor) }
            bindHelper.setCallback(null)
            bindOnConnect = false
        }

        override fun onFailure(code: Int, message: String) {
            Logger.d("绑定失败：code=$code, message=$message")
            bindDeviceListeners.forEach { it.onBindError(code, message) }
            bindHelper.setCallback(null)
            bindOnConnect = false
        }

        override fun onCancel() {
            Logger.d("取消绑定")
            bindDeviceListeners.forEach { it.onCancel() }
            bindHelper.setCallback(null)
            bindOnConnect = false
        }
    }
    private val bindDeviceListeners = mutableListOf<OnBindDeviceListener>()
    /**
     * This is created in syncAllData and used by isBound and setDeviceConfig.
     */
    private lateinit var syncDeviceSettingsHelper: SyncDeviceSettingsHelper
    /**
     * This stays null until a settings sync reports version info, so setLocale's version check
     * cannot skip before then.
     */
    private var firmwareVersion : String?= null
    //同步设置监听器
    private val syncSettingsCallback: SyncDeviceSettingsHelper.SyncSettingsCallback =
        object : SyncDeviceSettingsHelper.SyncSettingsCallback {
        override fun onStart() {
            Logger.d("设备设置同步开始")
            syncSettingsListeners.forEach { it.onStart() }
        }

        override fun onCompleted() {
            Logger.d("设备设置同步完成")
            syncSettingsListeners.forEach { it.onCompleted() }
        }

        override fun onError(code: Int, message: String) {
            Logger.d("设备设置同步：code=%d, message=%s", code, message)
            syncSettingsListeners.forEach { it.onError(code, message) }
        }

        override fun onProgress(progress: Int) {
            syncSettingsListeners.forEach { it.onSyncProgress(progress) }
        }

        override fun onVersionInfo(versionInfo: TGVersionInfo?) {
            // The detail version is kept for setLocale, and a null info clears it.
            firmwareVersion = versionInfo?.detailVersion
        }
    }
    // 监听器列表
    private val syncSettingsListeners = mutableListOf<OnSyncSettingsListener>()
    /************************************* 运动数据同步************************************* */
    private lateinit var syncDataHelper: TGSyncDataHelper
    /**
     * This relays data-sync helper events to syncProgressListeners. onPrepare maps to onSyncBegin
     * and onStart to onStart. Completion, progress and errors go through the notify and dispatch
     * helpers.
     */
    private val syncDataCallback: TGSyncDataHelper.SyncDataCallback = object : TGSyncDataHelper.SyncDataCallback {
        override fun onStart() {
            Logger.d("onStart")
            notifySyncStart()
        }

        override fun onProgress(progress: Int) {
            notifySyncProgress(progress)
        }

        override fun onCompleted() {
            dispatchSyncCompleted()
        }

        override fun onError(code: Int, message: String) {
            notifySyncError(code, message)
        }

        override fun onPrepare() {
            syncProgressListeners.forEach { it.onSyncBegin() }
        }

        override fun onStepData(data: TGStepData, isFinished: Boolean) {
            // Each batch is converted with 0L for the converter's first two arguments. isFinished
            // is forwarded so listeners can tell the last batch of a kind.
            val step = SportDataConverter.toSteps(0L, 0L, data)
            syncProgressListeners.forEach { it.onStepsSynced(step, isFinished) }
        }

        override fun onSleepData(data: TGSleepData, isFinished: Boolean) {
            val sleep = SportDataConverter.toSleep(0L, 0L, data)
            syncProgressListeners.forEach { it.onSleepSynced(sleep, isFinished) }
        }

        override fun onHeartRateData(data: TGHeartRateData, isFinished: Boolean) {
            val heart = SportDataConverter.toHeart(0L, 0L, data)
            syncProgressListeners.forEach { it.onHeartSynced(heart, isFinished) }
        }

        override fun onStressData(data: TGStressData, isFinished: Boolean) {
            var stress = SportDataConverter.toStress(0L, 0L, data)
            syncProgressListeners.forEach { it.onStressSynced(stress, isFinished) }
        }

        override fun onSpo2Data(data: TGSyncSpo2, isFinished: Boolean) {
            var spo = SportDataConverter.toSpo(0L, 0L, data)
            syncProgressListeners.forEach { it.onSpo2Synced(spo, isFinished) }
        }

        //运动数据返回
        override fun onWorkoutData(workoutRecord: TGWorkoutRecord) {
            val sportRecordBean =
                SportDataConverter.toSportRecord(0L, 0L, workoutRecord.summary)
            Logger.d(GsonUtils.toJson(sportRecordBean))
            // Heart data at record level wins. Summary-level heart data is used only when the
            // record's list is null or empty.
            if (workoutRecord.hearts.isNullOrEmpty().not()) {
                sportRecordBean.heartRate = Gson().toJson(workoutRecord.hearts)
            } else if (workoutRecord.summary.hearts.isNullOrEmpty().not()) {
                sportRecordBean.heartRate = Gson().toJson(workoutRecord.summary.hearts)
            }
            if (workoutRecord.gpsData.isNullOrEmpty().not()) {
                sportRecordBean.data = GsonUtils2.instance.toJson(toGpsEntity(workoutRecord.gpsData!!))
            }
            // This assignment comes after the GPS one, so a record with both GPS and swim data
            // keeps only the swim JSON in data.
            if (workoutRecord.swimData != null) {
                sportRecordBean.data = GsonUtils2.instance.toJson(toSwimEntity(workoutRecord.swimData!!))
            }
            if (workoutRecord.paceData.isNullOrEmpty().not()) {
                Logger.d(GsonUtils.toJson(workoutRecord.paceData))
                // Paces are serialized into pacesPerKm even when they hold mile values, since
                // toPaceEntity keeps both lists in one entity.
                sportRecordBean.pacesPerKm = GsonUtils2.instance.toJson(toPaceEntity(workoutRecord.paceData!!))
            }

            syncProgressListeners.forEach { it.onSportRecordSynced(sportRecordBean) }
        }

        // Type 5 values go to kmPace and type 6 to milePace. Other types are dropped, and input
        // order is kept within each list. For example, types [5, 6, 5] give two km entries and one
        // mile entry.
        fun toPaceEntity(paceData: List<TGWorkoutRecord.Pace>): PaceEntity {
            val paceEntity = PaceEntity()
            for (cdata in paceData){
                if (cdata.type == 5){
                    paceEntity.kmPace.add(cdata.value)
                }else if (cdata.type == 6){
                    paceEntity.milePace.add(cdata.value)
                }
            }
            return paceEntity
        }

        // Each SDK point becomes a GpsLatLng of latitude, longitude and offset, in input order.
        fun toGpsEntity(gpsData: List<TGWorkoutRecord.Gps>): GpsEntity {
            val gpsEntity = GpsEntity()
            val gps: ArrayList<GpsEntity.GpsLatLng> = ArrayList()

            for (cdata in gpsData){
                gps.add(GpsEntity.GpsLatLng(cdata.latitude, cdata.longitude, cdata.offset))
            }
            gpsEntity.gps = gps
            return gpsEntity
        }

        // This copies field by field. A null item list leaves detail null rather than empty, and
        // each item keeps its swolf, stroke count, posture, duration and distance.
        fun toSwimEntity(swimData: TGSyncSwim): SwimEntity {
            val swimEntity = SwimEntity()
            swimEntity.date = swimData.date
            swimEntity.type = swimData.type
            swimEntity.calories = swimData.calories
            swimEntity.distance = swimData.distance
            swimEntity.confirm_distance = swimData.confirmDistance
            swimEntity.trips = swimData.trips
            swimEntity.duration = swimData.duration
            swimEntity.average_swolf = swimData.avgSwolf
            swimEntity.total_strokes = swimData.totalStrokes
            swimEntity.swimming_posture = swimData.posture
            swimEntity.pool_distance = swimData.poolDistance

            val detail: List<TGSyncSwim.ItemBean>? = swimData.items
            val detailListNew: List<SwimEntity.SwimItem>? =
                detail?.map {
                    SwimEntity.SwimItem(
                        it.swolf,
                        it.strokesNum,
                        it.posture,
                        it.duration,
                        it.distance
                    )
                }
            swimEntity.detail = detailListNew
            return swimEntity
        }
    }
    // 监听器列表
    private val syncProgressListeners = mutableListOf<OnSyncProgressListener>()
    /**
     * Refresh listeners receive the battery level read in refresh.
     */
    private val refreshListeners = mutableListOf<OnRefreshListener>()
    /**
     * Unlike the other listener lists this one is public. It collects dial-transfer progress
     * listeners fed through syncDialListener.
     */
    val syncDialProcessListeners = mutableListOf<SyncProgressListener>()
    /************************************* 同步自定义表盘 ************************************* */
    val syncDialListener = DialSyncListener(this)
    /**
     * Sport listeners hear about workout state from sportStatusEventListener and from startSync's
     * pre-check.
     */
    private val sportStatusListeners = mutableListOf<OnSportStatusListener>()
    private val sportStatusEventListener = object : TGEventListener {
        override fun onSportStatusEvent(sportStatusEvent: TGSportStatusEvent) {
            // Events that do not need phone GPS are ignored. Codes 1 to 5 map to READY, START,
            // PAUSE, STOP and RESUME, and any other code is reported as STOP.
            if (sportStatusEvent.isNeedAppGpsData) {
                val sportStatus = when (sportStatusEvent.event) {
                    1 -> SportStatus.READY
                    2 -> SportStatus.START
                    3 -> SportStatus.PAUSE
                    4 -> SportStatus.STOP
                    5 -> SportStatus.RESUME
                    else -> SportStatus.STOP
                }
                sportStatusListeners.forEach { it.onStatusChanged(sportStatus) }
            }
        }
    }
    /**
     * OTA listeners receive every callback from the OTA run started in sendFile.
     */
    private val otaProcessListeners = mutableListOf<OtaProcessListener>()
    /**
     * Overall progress, per-file progress, errors and completion are all forwarded without change.
     */
    private val otaCallback = object : TGOTAManager.OTACallback {
        override fun onProgress(progress: Int) {
            otaProcessListeners.forEach { it.onProgress(progress) }
        }

        override fun onFileProgress(index: Int, progress: Int) {
            otaProcessListeners.forEach { it.onFileProgress(index, progress) }
        }

        override fun onError(t: Throwable?) {
            otaProcessListeners.forEach { it.onError(t) }
        }

        override fun onCompleted() {
            otaProcessListeners.forEach { it.onCompleted() }
        }
    }

    /********************************** 设置系统语言 **********************************/
    override fun setLocale(unit: Int, tempUnit: Int, locale: Locale) {
        // When the last settings sync reported exactly this detail version, nothing is sent and no
        // callback runs.
        if ("1.6.0.22" == firmwareVersion) {
            Logger.d("1.6.0.22 不同步单位")
            return
        }

        val builder = TGUnitConfig()
        // Locales whose language is "in" are sent as 20. Every other language goes through
        // TGLanguage.getLanguage.
        if (locale.language == "in") {
            builder.language = 20
        } else {
            builder.language = TGLanguage.getLanguage(locale)
        }
        // Distance and weight both follow unit (0 gives 1, anything else gives 2). Temperature
        // follows the tempUnit argument. The time mode comes from the system 24-hour setting
        // (24-hour gives 1, 12-hour gives 2).
        builder.distance = if (unit == 0) 1 else 2
        builder.weight = if (unit == 0) 1 else 2
        builder.temp = if (tempUnit == 0) 1 else 2
        // With the system on 12-hour time the mode is 2, and otherwise it is 1.
        val mode = if (!android.text.format.DateFormat.is24HourFormat(context)) 2 else 1
        builder.timeMode = mode
        client().commandBuilder.setUnit(builder).execute(UnitCallback())
    }

    /********************************** 查询手表功能支持列表 **********************************/
    override fun getCapability(): Capability {
        // Sleep-awake exclusion, SpO2 config and stress config come from app features 4, 6 and 5
        // via hasFunction. The custom dial flag is true only when the device platform is 50.
        val capability = Capability()
        capability.isSleepTimeExcludeAwake =
            hasFunction(4)
        capability.isCustomDialTGV2 =
            client().devicePlatform == 50
        capability.isSpo2Config = hasFunction(6)
        capability.isStressConfig = hasFunction(5)
        return capability
    }

    fun dispatchValueChanged(value: Int) {
        // Each device-event listener gets onValueChanged. The event listener's value codes and
        // dispatchReady's 0 both arrive here.
        deviceEventListeners.forEach { it.onValueChanged(value) }
    }

    fun dispatchDisconnected() {
        deviceEventListeners.forEach { it.onDisconnected() }
    }

    fun dispatchResult(result: Int) {
        deviceEventListeners.forEach { it.onResult(result) }
    }

    /**
     * This is used by the find-phone listener with its raw state, and by the connection listener
     * with 1.
     */
    fun dispatchStatusChanged(state: Int) {
        deviceEventListeners.forEach { it.onStatusChanged(state) }
    }

    /**
     * Besides notifying ready listeners, readiness is also broadcast to device-event listeners
     * as value 0.
     */
    fun dispatchReady(name: String?, address: String, info: String?) {
        // Ready listeners are notified before the device-event value 0 goes out.
        readyListeners.forEach { it.onReady(name, address, info) }
        dispatchValueChanged(0)
    }

    // 在解压后的表盘文件中查找 position.json 里对应时间位置的配置
    fun findPositionConfig(files: List<File>, timePosition: Int): JSONObject? {
        // If the list has no position.json or its content does not parse as a JSON array, the
        // exception is swallowed and null is returned. Otherwise the first item whose TimePosition
        // equals timePosition wins. For example, timePosition 2 returns the first object with
        // "TimePosition": 2.
        val positionFile = files.firstOrNull { it.name == "position.json" }
        val json = FileIOUtils.readFile2String(positionFile)
        try {
            val array = JSONArray(json)
            for (index in 0..array.length()) {
                val item = array.optJSONObject(index)
                if (item != null && item.optInt("TimePosition") == timePosition) {
                    return item
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    fun dispatchError(msgType: Int, content: String) {
        // The name says error, but it delivers quick-reply message type and content to
        // onQuickReply.
        deviceEventListeners.forEach { it.onQuickReply(msgType, content) }
    }

    fun dispatchSyncCompleted() {
        syncProgressListeners.forEach { it.onCompleted() }
    }

    fun notifyReadyError(code: Int) {
        readyListeners.forEach { it.onError(code) }
    }

    fun notifySyncError(code: Int, message: String) {
        syncProgressListeners.forEach { it.onError(code, message) }
    }

    fun notifySyncProgress(progress: Int) {
        syncProgressListeners.forEach { it.onProgress(progress) }
    }

    fun authDevice(device: TGDevice, randomCode: String) {
        // AuthCallback gets the device, the code and this manager so it can finish the ready flow
        // after the device answers.
        client().commandBuilder.auth(randomCode).execute(AuthCallback(device, randomCode, this))
    }

    fun notifySyncStart() {
        syncProgressListeners.forEach { it.onStart() }
    }

    /**
     * The bind result picks the next step. Result 0 with no random data is ready at once, and
     * result 0 with random data authenticates with it. Result 2 authenticates with a code stored
     * under random_code_ plus the device address. A failed command reports ready error 3 without
     * disconnecting.
     */
    fun bindDevice(device: TGDevice) {
        client().commandBuilder.bind().execute(object : TGCallback<TGBindResult> {
            override fun onSuccess(result: TGBindResult?) {
                // 无随机码：直接视为就绪
                if (result?.result == 0 && result.randomData.isNullOrEmpty()) {
                    dispatchReady(device.name, device.address, null)
                    return
                }
                // 有随机码：用随机码认证
                if (result?.result == 0 && !result.randomData.isNullOrEmpty()) {
                    authDevice(device, result.randomData!!)
                    return
                }
                // 已绑定：使用本地保存的随机码认证
                if (result?.result == 2) {
                    // A missing or empty stored code means auth cannot run, so the link is dropped
                    // and ready error 2 is reported.
                    val randomCode = SPUtils.getInstance().getString("random_code_" + device.address, null)
                    if (!randomCode.isNullOrEmpty()) {
                        authDevice(device, randomCode)
                    } else {
                        client().disconnect()
                        notifyReadyError(2)
                    }
                } else {
                    // Any other result, including a null one, drops the link and reports ready
                    // error 1.
                    client().disconnect()
                    notifyReadyError(1)
                }
            }

            override fun onFailure(throwable: Throwable?) {
                Logger.exception(throwable)
                notifyReadyError(3)
            }
        })
    }

    fun dispatchCancelled() {
        deviceEventListeners.forEach { it.onCancelled() }
    }

    fun queryMyDials(callback: (List<Int>) -> Unit) {
        client().dialManager.myDials.execute(object : TGCallback<TGMyDials> {
            // A null answer or a null item list both give an empty list, and the ids keep the
            // device's order.
            override fun onSuccess(dials: TGMyDials?) = callback(dials?.items.orEmpty().map { it.dialId })

            // A failed query is reported as an empty list, so callers cannot tell it apart from a
            // device with no dials.
            override fun onFailure(throwable: Throwable?) = callback(emptyList())
        })
    }

    fun syncPhotoDial(config: DialConfig, filePath: String, timePosition: String) {
        val dialManager = client().dialManager
        dialManager.addOnSyncDialListener(syncDialListener)
        // On deviceId 512 the photo dial always uses id 17. Other devices use the configured id.
        val dialId = if (client().deviceId == 512) 17 else config.id
        val dial = TGPhotoDialBuilder().setDialId(dialId).setFilePath(filePath).setBackground(config.bgBitmap)
            .setColor(config.timeColor).setTimePosition(timePosition).build()
        // The built dial is sent through replaceDialIfNeeded, so on deviceId 512 a full dial list
        // gets a slot freed first.
        replaceDialIfNeeded(SyncPhotoDialTask(dialManager, dial))
    }

    fun startDataSync() {
        // Only one data sync runs at a time. A second request while one is running is logged and
        // dropped, without calling any listener.
        if (syncDataHelper.isSyncing()) {
            Logger.w("正在同步")
            return
        }
        syncDataHelper.start(syncDataCallback)
    }

    // 表盘数达到 5 个时，先删除最后一个可删除的表盘再执行 task
    fun replaceDialIfNeeded(task: () -> Unit) {
        // Only deviceId 512 checks its dial count. Other devices run the task at once.
        if (client().deviceId == 512) {
            client().dialManager.myDials.execute(object : TGCallback<TGMyDials> {
                override fun onSuccess(dials: TGMyDials?) {
                    val count = dials?.items?.size ?: 0
                    // With 5 or more dials the last deletable one is chosen. If none is deletable,
                    // or the count is below 5, the task runs directly. For example, with 6 dials
                    // where only the 2nd and 4th can be deleted, the 4th is removed first.
                    val deletable = if (count >= 5) dials?.items?.lastOrNull { it.isCanDelete } else null
                    deletable?.let {
                        // The task is wrapped in AfterDeleteDialCallback so it runs after the
                        // delete command reports back.
                        queryFeature(it.dialId, AfterDeleteDialCallback(task))
                    } ?: task.invoke()
                }

                override fun onFailure(throwable: Throwable?) {
                    // If the dial list cannot be read, the task still runs without freeing a slot.
                    task.invoke()
                }
            })
        } else {
            task.invoke()
        }
    }

    fun setHeartRateRange(config: TGHeartRateRangeConfig, callback: (Boolean) -> Unit) {
        // HeartRateRangeCallback reports the outcome of sending the heart rate range.
        client().commandBuilder.setHeartRateRange(config).execute(HeartRateRangeCallback(callback))
    }

    fun dispatchReconnected() {
        deviceEventListeners.forEach { it.onReconnected() }
    }

    fun notifyConnectionStateChange(state: Int) {
        // Ready listeners get each raw connection state from the connection listener, before any
        // status dispatch to device-event listeners.
        readyListeners.forEach { it.onConnectionStateChange(state) }
    }
}
