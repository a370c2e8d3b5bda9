// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): the commands the
// project sends. The virtual watch keeps each setting it is sent (VirtualWatch.settings, by name)
// and answers reads from what it keeps; the data reads hand its records over and clear them.
package com.talbeto.sdk

import android.location.Location
import com.talbeto.sdk.bean.TGAlarm
import com.talbeto.sdk.bean.TGAppMenu
import com.talbeto.sdk.bean.TGAppMenuStyle
import com.talbeto.sdk.bean.TGBatteryInfo
import com.talbeto.sdk.bean.TGBindResult
import com.talbeto.sdk.bean.TGContacts
import com.talbeto.sdk.bean.TGDeviceInfo
import com.talbeto.sdk.bean.TGEventReminder
import com.talbeto.sdk.bean.TGHeartRateData
import com.talbeto.sdk.bean.TGHeartRateMonitoringModeConfig
import com.talbeto.sdk.bean.TGHeartRateRangeConfig
import com.talbeto.sdk.bean.TGNotDisturbConfig
import com.talbeto.sdk.bean.TGPhysiologicalCycle
import com.talbeto.sdk.bean.TGProfile
import com.talbeto.sdk.bean.TGQuickCard
import com.talbeto.sdk.bean.TGQuickReply
import com.talbeto.sdk.bean.TGRaiseWristConfig
import com.talbeto.sdk.bean.TGRemindDrinking
import com.talbeto.sdk.bean.TGSedentaryConfig
import com.talbeto.sdk.bean.TGSleepData
import com.talbeto.sdk.bean.TGSpo2Config
import com.talbeto.sdk.bean.TGSportStatus
import com.talbeto.sdk.bean.TGStepData
import com.talbeto.sdk.bean.TGStressConfig
import com.talbeto.sdk.bean.TGStressData
import com.talbeto.sdk.bean.TGSyncSpo2
import com.talbeto.sdk.bean.TGTarget
import com.talbeto.sdk.bean.TGUnitConfig
import com.talbeto.sdk.bean.TGVersionInfo
import com.talbeto.sdk.bean.TGWorkoutMode
import com.talbeto.sdk.bean.TGWorkoutRecord
import com.talbeto.sdk.bean.TGWorkoutSupportList
import java.util.UUID

@Suppress("UNCHECKED_CAST")
class TGCommandBuilder(private val client: TGClient) {
    private val watch = VirtualWatch

    private fun <T> command(action: () -> T?) = TGCommand(client, action)

    private fun put(name: String, value: Any?) = command<Void> { watch.settings[name] = value; null }

    private fun <T> read(name: String) = command { watch.settings[name] as T? }

    private fun <T> handOver(records: MutableList<T>) = command<List<T>> { records.toList().also { records.clear() } }

    val batteryInfo get() = command { TGBatteryInfo().apply { level = watch.battery } }
    val versionInfo get() = command { TGVersionInfo().apply { detailVersion = watch.version } }
    val deviceInfo get() = command { TGDeviceInfo().apply { btStatus = watch.btStatus } }
    val deviceSn get() = command { watch.sn }
    val btMac get() = command { watch.btMac }
    val raiseWrist get() = read<TGRaiseWristConfig>("raiseWrist")
    val notDisturbMode get() = read<TGNotDisturbConfig>("notDisturb")
    val workoutSupportList get() = command { TGWorkoutSupportList().apply { items = watch.workoutSupport } }
    val workoutMode get() = read<TGWorkoutMode>("workoutMode")
    val appMenus get() = read<List<TGAppMenu>>("appMenus")
    val appMenuStyle get() = read<TGAppMenuStyle>("appMenuStyle")
    val contacts get() = read<List<TGContacts>>("contacts")
    val eventReminders get() = read<List<TGEventReminder>>("eventReminders")
    val quickCards get() = read<List<TGQuickCard>>("quickCards")
    val spo2Config get() = read<TGSpo2Config>("spo2Config")
    val stressConfig get() = read<TGStressConfig>("stressConfig")

    // health and sport records: handed over once, then gone from the watch
    val stepData get() = handOver<TGStepData>(watch.steps)
    val sleepData get() = handOver<TGSleepData>(watch.sleep)
    val heartRateData get() = handOver<TGHeartRateData>(watch.heartRates)
    val stressData get() = handOver<TGStressData>(watch.stress)
    val spo2Data get() = handOver<TGSyncSpo2>(watch.spo2)
    val workoutRecords get() = handOver<TGWorkoutRecord>(watch.workouts)

    fun syncAlarms() = command { watch.settings["alarms"] as List<TGAlarm>? ?: emptyList() }

    fun querySportStatus() = command { watch.sportStatus }

    /** Result 0 with a new code when the watch is not bound yet, else 2. */
    fun bind() = command {
        TGBindResult().apply {
            if (watch.randomCode == null) {
                watch.randomCode = UUID.randomUUID().toString().substring(0, 8)
                result = 0
                randomData = watch.randomCode
            } else {
                result = 2
            }
        }
    }

    /** Succeeds with the code the watch gave at binding, fails with any other. */
    fun auth(randomCode: String) = command {
        if (randomCode != watch.randomCode) throw SecurityException("wrong code")
        true
    }

    /** Forgets the binding; a reset also forgets every setting. */
    fun unbind(reset: Boolean) = command<Void> {
        watch.randomCode = null
        if (reset) watch.settings.clear()
        null
    }

    fun syncTime() = put("time", System.currentTimeMillis())
    fun remindCall(name: String, number: String) = put("call", listOf(name, number))
    fun syncCallStatus(state: Int) = put("callStatus", state)
    fun syncAppGpsData(location: Location, type: Int) = put("gps", location)
    fun syncAppGpsStatus(status: Int, type: Int) = put("gpsStatus", listOf(status, type))
    fun findDevice(on: Boolean, seconds: Int) = put("findDevice", if (on) seconds else 0)
    fun setCameraOnOff(on: Boolean) = put("camera", on)
    fun setMusicOnOff(on: Boolean) = put("music", on)
    fun syncMusic(name: String, isPlaying: Boolean, progress: Int, duration: Int) =
        put("musicInfo", listOf(name, isPlaying, progress, duration))

    /** Each notification shows on the watch; it keeps them in order (settings "messages"). */
    fun syncMessage(title: String, subtitle: String, content: String, type: Int) = command<Void> {
        (watch.settings.getOrPut("messages") { mutableListOf<List<Any>>() } as MutableList<List<Any>>)
            .add(listOf(title, subtitle, content, type))
        null
    }

    fun syncWeather(on: Boolean, city: String, type: Int, temp: Int, minTemp: Int, maxTemp: Int) =
        put("weather", if (on) listOf(city, type, temp, minTemp, maxTemp) else null)
    fun syncQuickReply(replies: List<TGQuickReply>) = put("quickReplies", replies)
    fun setNotDisturbMode(config: TGNotDisturbConfig) = put("notDisturb", config)
    fun setRaiseWrist(config: TGRaiseWristConfig) = put("raiseWrist", config)
    fun setPhysiologicalCycle(config: TGPhysiologicalCycle) = put("cycle", config)
    fun setSedentary(config: TGSedentaryConfig) = put("sedentary", config)
    fun setRemindDrinking(config: TGRemindDrinking) = put("drinking", config)
    fun setProfile(profile: TGProfile) = put("profile", profile)
    fun setUnit(config: TGUnitConfig) = put("unit", config)
    fun setHeartRateMonitoringMode(config: TGHeartRateMonitoringModeConfig) = put("heartRateMonitoring", config)
    fun setHeartRateRange(config: TGHeartRateRangeConfig) = put("heartRateRange", config)
    fun setAlarms(alarms: List<TGAlarm>) = put("alarms", alarms)
    fun setAppMenus(menus: List<TGAppMenu>?) = put("appMenus", menus)
    fun setAppMenuStyle(style: TGAppMenuStyle) = put("appMenuStyle", style)
    fun setQuickCards(cards: List<TGQuickCard>?) = put("quickCards", cards)
    fun setTarget(target: TGTarget) = put("target", target)
    fun setSpo2Config(config: TGSpo2Config) = put("spo2Config", config)
    fun setStressConfig(config: TGStressConfig) = put("stressConfig", config)
    /** How long the screen stays on after it lights up, in seconds. */
    fun setScreenOnTime(seconds: Int) = put("displayTime", seconds)
    fun setWorkoutMode(mode: TGWorkoutMode) = command { watch.settings["workoutMode"] = mode; 0 }

    /** Status 0 when stored. */
    fun setContacts(contacts: List<TGContacts>?) = command { watch.settings["contacts"] = contacts; 0 }
    fun setEventReminders(reminders: List<TGEventReminder>?) = command { watch.settings["eventReminders"] = reminders; 0 }
}
