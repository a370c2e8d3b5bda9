package com.valrevo.device.target

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.deepblu.deeprio.R
import com.valrevo.device.target.bean.TargetConfig
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel
import ext.showToast
import javax.inject.Inject
import user.session.UserSession

/**
 * The user's daily goals (steps, kcal, stand count, active minutes): read from the account, saved
 * to the watch (when asked and connected), then to the server and the account.
 */
class TargetViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel<BaseModel>(application, model) {

    val target = MutableLiveData<TargetConfig>()

    init {
        val user = UserSession.loginResult
        target.value = TargetConfig(
            user?.steps_goal?.toInt() ?: 8000, user?.calories ?: 300, user?.standNum ?: 12, user?.sportsTimes ?: 30
        )
    }

    fun change(block: TargetConfig.() -> Unit) {
        target.value = target.value!!.copy().apply(block)
    }

    /** setDevice: the watch gets the goals too. done(true) once the server has them. */
    fun save(setDevice: Boolean, done: (Boolean) -> Unit) {
        val goals = target.value!!
        val watch = DeviceManager.getInstance(getApplication())
        if (setDevice && watch.isConnected()) {
            watch.sendData(goals) { ok ->
                if (ok) saveToServer(goals, done) else {
                    getApplication<Application>().showToast(R.string.toast_set_error)
                    done(false)
                }
            }
        } else saveToServer(goals, done)
    }

    private fun saveToServer(goals: TargetConfig, done: (Boolean) -> Unit) = launchRequest(true, {
        model.createService(ApiService::class.java)
            .saveUserGoals(UserSession.userId, goals.step, goals.calorie, goals.standing_times, goals.activity_duration)
        UserSession.loginResult = UserSession.loginResult?.apply {
            steps_goal = goals.step.toLong()
            calories = goals.calorie
            standNum = goals.standing_times
            sportsTimes = goals.activity_duration
        }
        done(true)
    }, {
        showError(it)
        done(false)
    })
}
