package com.valrevo.device.sedentary

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.deepblu.deeprio.R
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.bean.RemindSedentary
import com.valrevo.device.bean.RemindSedentaryBody
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import ext.showToast
import javax.inject.Inject
import user.session.UserSession

/**
 * The sedentary reminder: read from the watch's kept settings, changed here, and on save sent to
 * the watch, then kept with the watch's settings and on the server.
 */
class SedentaryViewModel @Inject constructor(
    application: Application,
    model: DeviceStateModel,
    private val localConfigModel: LocalConfigModel,
) : BaseViewModel<DeviceStateModel>(application, model) {

    /** The reminder as it stands (a new copy on each change). */
    val config = MutableLiveData<RemindSedentary>()

    init {
        launchRequest {
            config.value = localConfigModel.currentConfig().remindSedentary ?: RemindSedentary(0, "09:00", "21:00", "12:00", "14:00", 0)
        }
    }

    fun change(block: RemindSedentary.() -> Unit) {
        config.value = config.value?.copy()?.apply(block)
    }

    /** Sends the reminder to the watch; once it took it, keeps it here and on the server. done: the watch took it. */
    fun save(done: (Boolean) -> Unit) {
        val sent = config.value ?: return
        DeviceManager.getInstance(getApplication()).setSedentaryReminder(sent) { ok ->
            if (ok) {
                launchRequest {
                    localConfigModel.update { remindSedentary = sent }
                    model.createService(ApiService::class.java).configSedentary(RemindSedentaryBody(UserSession.userId,
                        model.deviceId, sent.on, sent.startTime, sent.endTime, sent.noon_on, sent.noon_start, sent.noon_end))
                }
            } else {
                getApplication<Application>().showToast(R.string.toast_set_error)
            }
            done(ok)
        }
    }
}
