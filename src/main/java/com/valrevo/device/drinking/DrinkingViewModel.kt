/*
 * Keeps one RemindDrinking config for the screen and republishes all its fields to LiveData after
 * each change. It starts from built-in values, is replaced by the locally stored config when the
 * init request finds one, and is edited only through change. close sends a copy to the watch. Only
 * when the watch accepts it is that copy stored locally and posted to the server; a refusal shows
 * a toast instead.
 */
package com.valrevo.device.drinking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.deepblu.deeprio.R
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.bean.RemindDrinking
import com.valrevo.device.bean.RemindDrinkingBody
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import ext.showToast
import javax.inject.Inject
import user.session.UserSession

/**
 * The drinking reminder: read from the watch's kept settings, changed here, and on close sent to
 * the watch, then kept with the watch's settings and on the server. The second period is the
 * watch's noon break.
 */
class DrinkingViewModel @Inject constructor(
    application: Application,
    model: DeviceStateModel,
    private val localConfigModel: LocalConfigModel,
) : BaseViewModel<DeviceStateModel>(application, model) {

    val drinkingEnabled = MutableLiveData<Boolean>()
    val startTime = MutableLiveData<String?>()
    val stopTime = MutableLiveData<String?>()
    val interval = MutableLiveData<Int?>()
    val subEnabled = MutableLiveData<Boolean>()
    val secondStartTime = MutableLiveData<String?>()
    val secondStopTime = MutableLiveData<String?>()

    /**
     * In use until the stored config loads, and kept when nothing is stored.
     */
    private var config = RemindDrinking(0, "09:00", "21:00", 9, 0, 21, 0, 60, "12:00", "14:00", 0)

    init {
        launchRequest {
            // A null stored reminder keeps the built-in values.
            localConfigModel.currentConfig().remindDrinking?.let { config = it }
            // Runs even when nothing was stored, so the screen still receives the built-in values.
            publish()
        }
    }

    private fun publish() {
        drinkingEnabled.value = config.on == 1
        startTime.value = config.startTime
        stopTime.value = config.endTime
        interval.value = config.interval
        subEnabled.value = config.noon_on == 1
        secondStartTime.value = config.noon_start
        secondStopTime.value = config.noon_end
    }

    fun setDrinkingEnabled(on: Boolean) = change { this.on = if (on) 1 else 0 }

    /**
     * The start time is kept both as hour and minute fields and as "HH:mm" text. For example, (7,
     * 5) gives 07:05.
     */
    fun setStartTime(hour: Int, minute: Int) = change { startHour = hour; startMinute = minute; startTime = time(hour, minute) }

    fun setStopTime(hour: Int, minute: Int) = change { endHour = hour; endMinute = minute; endTime = time(hour, minute) }

    fun setInterval(minutes: Int) = change { interval = minutes }

    fun setSubEnabled(on: Boolean) = change { noon_on = if (on) 1 else 0 }

    /**
     * The noon times keep only the text form.
     */
    fun setSecondStartTime(hour: Int, minute: Int) = change { noon_start = time(hour, minute) }

    fun setSecondStopTime(hour: Int, minute: Int) = change { noon_end = time(hour, minute) }

    /** Sends the reminder to the watch; once it took it, keeps it here and on the server. done: the watch took it. */
    fun close(done: (Boolean) -> Unit) {
        // Copied before sending, so edits made while the watch answers do not change what gets
        // stored.
        val sent = config.copy()
        DeviceManager.getInstance(getApplication()).setDrinkReminder(sent) { ok ->
            if (ok) {
                launchRequest {
                    localConfigModel.update { remindDrinking = sent }
                    model.createService(ApiService::class.java).configNewWaterNotify(RemindDrinkingBody(UserSession.userId,
                        model.deviceId, sent.on, sent.startTime, sent.endTime, sent.interval, sent.noon_on, sent.noon_start, sent.noon_end))
                }
            } else {
                getApplication<Application>().showToast(R.string.toast_set_error)
            }
            // Called either way with the watch's answer, without waiting for the local store or
            // the server request.
            done(ok)
        }
    }

    private fun change(block: RemindDrinking.() -> Unit) {
        config.block()
        publish()
    }

    /**
     * Zero-pads both parts. For example, (9, 5) gives "09:05".
     */
    private fun time(hour: Int, minute: Int) = String.format("%02d:%02d", hour, minute)
}
