/*
 * Keeps a working heart-rate monitor config and a saved copy of it. Every setter mutates the
 * working config through change(), which then republishes all its fields to the LiveData. The init
 * block loads the stored config and resets the saved copy to match, so values that were only
 * loaded never count as a change. confirmExit compares the two copies and talks to the watch only
 * when they differ.
 */
package com.valrevo.device.heartrate

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.deepblu.deeprio.R
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.bean.HeartRateMonitorConfig
import com.valrevo.device.bean.HeartRateMonitorConfigBody
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import ext.showToast
import java.util.Calendar
import javax.inject.Inject
import user.session.UserSession

/**
 * The heart-rate monitor: read from the watch's kept settings, changed here, and on exit sent to
 * the watch when changed, then kept with the watch's settings and on the server.
 */
class HeartRateViewModel @Inject constructor(
    application: Application,
    model: DeviceStateModel,
    private val localConfigModel: LocalConfigModel,
) : BaseViewModel<DeviceStateModel>(application, model) {

    val autoSwitch = MutableLiveData<Boolean>()
    val monitorInterval = MutableLiveData<Int>()
    val rangeEnabled = MutableLiveData<Boolean>()
    /** The user's highest heart rate by age (220 - age). */
    val maxHeartRate = MutableLiveData<Int>()
    val maxHeartRateLimit = MutableLiveData<Int>()
    val minHeartRateLimit = MutableLiveData<Int>()

    private var config = HeartRateMonitorConfig()
    /**
     * The baseline that confirmExit compares against; it moves only after the watch accepts a
     * send.
     */
    private var saved = config.copy()

    init {
        val birth = Calendar.getInstance().apply { time = UserSession.birthdayDate }
        // Age comes from the years alone. A birth year 30 years back gives 220 - 30 = 190, even if
        // the birthday has not yet come this year.
        maxHeartRate.value = 220 - (Calendar.getInstance().get(Calendar.YEAR) - birth.get(Calendar.YEAR))
        launchRequest {
            // With no stored monitor config, the defaults stay in place.
            localConfigModel.currentConfig().heartRateMonitor?.let { config = it }
            saved = config.copy()
            publish()
        }
    }

    private fun publish() {
        // Only 1 counts as on; any other value shows as off.
        autoSwitch.value = config.heart_on == 1
        monitorInterval.value = config.interval
        rangeEnabled.value = config.range_on == 1
        maxHeartRateLimit.value = config.max_heart
        minHeartRateLimit.value = config.min_heart
    }

    fun setAutoEnabled(on: Boolean) = change { heart_on = if (on) 1 else 0 }

    fun setMonitorInterval(minutes: Int) = change { interval = minutes }

    fun setRangeEnabled(on: Boolean) = change { range_on = if (on) 1 else 0 }

    fun setMaxHeartRate(value: Int) = change { max_heart = value }

    fun setMinHeartRate(value: Int) = change { min_heart = value }

    /** Sends a changed setting to the watch, then keeps it here and on the server. done: nothing left unsent. */
    fun confirmExit(done: (Boolean) -> Unit) {
        if (config == saved) return done(true)
        // Sends a copy, so setter calls made while the send is pending change neither what is sent
        // nor what becomes saved.
        val sent = config.copy()
        DeviceManager.getInstance(getApplication()).setHeartRateMonitor(sent) { ok ->
            if (ok) {
                // After a failure, saved is left as it was, so the next exit sends again.
                saved = sent
                launchRequest {
                    localConfigModel.update { heartRateMonitor = sent }
                    model.createService(ApiService::class.java).configHeartMonitor(HeartRateMonitorConfigBody(UserSession.userId,
                        model.deviceId, sent.heart_on, sent.interval, sent.range_on, sent.max_heart, sent.min_heart))
                }
            } else {
                getApplication<Application>().showToast(R.string.toast_set_error)
            }
            // Runs on success and on failure. The local and server writes are only launched here,
            // not finished.
            done(ok)
        }
    }

    private fun change(block: HeartRateMonitorConfig.() -> Unit) {
        config.block()
        publish()
    }
}
