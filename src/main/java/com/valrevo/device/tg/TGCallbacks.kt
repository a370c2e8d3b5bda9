package com.valrevo.device.tg

import app.device.api.ResultCallback
import com.blankj.utilcode.util.SPUtils
import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.bean.TGAlarm
import com.talbeto.sdk.bean.TGDevice
import com.talbeto.sdk.bean.TGDeviceInfo
import com.talbeto.sdk.bean.TGHeartRateRangeConfig
import com.talbeto.sdk.bean.TGRaiseWristConfig
import com.talbeto.sdk.bean.TGVersionInfo
import com.valrevo.device.AlarmEntity
import com.valrevo.device.bean.HeartRateMonitorConfig
import com.valrevo.device.bean.RaiseWristConfig
import log.Logger

/**
 * Answers a command's caller with true when the watch took it, false when it failed.
 */
open class BooleanCallback<T>(private val callback: (Boolean) -> Unit) : TGCallback<T> {
    override fun onSuccess(data: T?) = callback(true)

    override fun onFailure(throwable: Throwable?) {
        Logger.w("command failed: $throwable")
        callback(false)
    }
}

class NotDisturbCallback(callback: (Boolean) -> Unit) : BooleanCallback<Void>(callback)
class RaiseWristSetCallback(callback: (Boolean) -> Unit) : BooleanCallback<Void>(callback)
class SyncTimeCallback(callback: (Boolean) -> Unit) : BooleanCallback<Void>(callback)
class CameraCallback(callback: (Boolean) -> Unit) : BooleanCallback<Void>(callback)
class MusicCallback(callback: (Boolean) -> Unit) : BooleanCallback<Void>(callback)
class SedentaryCallback(callback: (Boolean) -> Unit) : BooleanCallback<Void>(callback)
class DrinkReminderCallback(callback: (Boolean) -> Unit) : BooleanCallback<Void>(callback)
class ProfileCallback(callback: (Boolean) -> Unit) : BooleanCallback<Void>(callback)
class QuickReplyCallback(callback: (Boolean) -> Unit) : BooleanCallback<Void>(callback)
class SyncMusicCallback(callback: (Boolean) -> Unit) : BooleanCallback<Void>(callback)
class SetAlarmsCallback(callback: (Boolean) -> Unit) : BooleanCallback<Void>(callback)
class UnbindCallback(callback: (Boolean) -> Unit) : BooleanCallback<Void>(callback)
class HeartRateRangeCallback(callback: (Boolean) -> Unit) : BooleanCallback<Void>(callback)
class DeviceInfoCheckCallback(callback: (Boolean) -> Unit) : BooleanCallback<TGDeviceInfo>(callback)
class SyncMessageCallback : BooleanCallback<Void>({})
class UnitCallback : BooleanCallback<Void>({})

/** The monitoring mode of config was set; then its alarm range is (callback gets the result). */
class HeartRateMonitorCallback(
    private val config: HeartRateMonitorConfig,
    private val manager: TGDeviceManager,
    private val callback: (Boolean) -> Unit
) : BooleanCallback<Void>(callback) {
    override fun onSuccess(data: Void?) = manager.setHeartRateRange(TGHeartRateRangeConfig().apply {
        on = config.range_on == 1
        min = config.min_heart
        max = config.max_heart
    }, callback)
}

/** The dial was deleted: true when the watch had it and could delete it. */
class DeleteDialCallback(private val callback: (Boolean) -> Unit) : TGCallback<Boolean> {
    override fun onSuccess(data: Boolean?) = callback(data == true)

    override fun onFailure(throwable: Throwable?) = callback(false)
}

/** The watch's answer to applying a dial: 0 done, else an error code (-1: no answer). */
class ApplyDialCallback(private val callback: (Int) -> Unit) : TGCallback<Int> {
    override fun onSuccess(data: Int?) = callback(data ?: -1)

    override fun onFailure(throwable: Throwable?) = callback(-1)
}

/** The firmware version, or null when it could not be read. */
class VersionCallback(private val callback: (String?) -> Unit) : TGCallback<TGVersionInfo> {
    override fun onSuccess(data: TGVersionInfo?) = callback(data?.detailVersion)

    override fun onFailure(throwable: Throwable?) = callback(null)
}

/** The classic-Bluetooth state of the watch (1 connected, 0 not, -1 unknown). */
class DeviceInfoCallback(private val callback: (Int) -> Unit) : TGCallback<TGDeviceInfo> {
    override fun onSuccess(data: TGDeviceInfo?) = callback(data?.btStatus ?: -1)

    override fun onFailure(throwable: Throwable?) = callback(-1)
}

class RaiseWristCallback(private val callback: ResultCallback<RaiseWristConfig>) : TGCallback<TGRaiseWristConfig> {
    override fun onSuccess(data: TGRaiseWristConfig?) {
        val config = RaiseWristConfig()
        if (data != null) {
            config.on = if (data.on) 1 else 0
            if (data.hasRange) {
                config.startHour = data.startHour
                config.startMinute = data.startMinute
                config.endHour = data.stopHour
                config.endMinute = data.stopMinute
                config.startTime = String.format("%02d:%02d", data.startHour, data.startMinute)
                config.endTime = String.format("%02d:%02d", data.stopHour, data.stopMinute)
            }
        }
        callback.onSuccess(config)
    }

    override fun onFailure(throwable: Throwable?) = callback.onFailure(throwable ?: IllegalStateException())
}

class SyncAlarmsCallback(private val callback: (List<AlarmEntity>) -> Unit) : TGCallback<List<TGAlarm>> {
    override fun onSuccess(data: List<TGAlarm>?) = callback(data.orEmpty().map {
        AlarmEntity(it.id, it.show, it.type, it.hour, it.minute, it.repeat)
    })

    override fun onFailure(throwable: Throwable?) = callback(emptyList())
}

/**
 * The watch accepted the code it gave at binding: the code is kept for the next connection and
 * the watch is ready. A refused code drops the connection and reports error 4.
 */
class AuthCallback(
    private val device: TGDevice,
    private val randomCode: String,
    private val manager: TGDeviceManager
) : TGCallback<Boolean> {
    override fun onSuccess(data: Boolean?) {
        SPUtils.getInstance().put("random_code_" + device.address, randomCode)
        manager.dispatchReady(device.name, device.address, null)
    }

    override fun onFailure(throwable: Throwable?) {
        manager.client().disconnect()
        manager.notifyReadyError(4)
    }
}

/** Ready with the watch's serial number (or without it, when it cannot be read). */
class DeviceSnCallback(private val manager: TGDeviceManager, private val device: TGDevice) : TGCallback<String> {
    override fun onSuccess(data: String?) = manager.dispatchReady(device.name, device.address, data)

    override fun onFailure(throwable: Throwable?) = manager.dispatchReady(device.name, device.address, null)
}

/** Runs task once the dial deletion answered, whatever the answer. */
class AfterDeleteDialCallback(private val task: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(deleted: Boolean) = task()
}
