package com.valrevo.device.notdisturb

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.valrevo.device.bean.NotDisturbConfig
import com.valrevo.device.bean.NotDisturbConfigBody
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel
import user.session.UserSession
import javax.inject.Inject

/** The watch's not-disturb period: read from the watch, saved to the watch and the server. */
class NotDisturbViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel<BaseModel>(application, model) {

    private val api by lazy { model.createService(ApiService::class.java) }
    private val watch get() = DeviceManager.getInstance(getApplication())
    private val config = MutableLiveData<NotDisturbConfig>()

    val configLiveData: LiveData<NotDisturbConfig> = config

    val current: NotDisturbConfig get() = config.value ?: NotDisturbConfig()

    /** The watch's setting; the default period (22:00-07:00, off) when it has none. */
    fun loadConfig() = watch.getNotDisturb { config.postValue(it ?: NotDisturbConfig()) }

    fun change(block: (NotDisturbConfig) -> Unit) {
        config.value = current.copy().also(block)
    }

    /** Sends the setting to the watch, then the server; callback(true) when both took it. */
    fun save(callback: (Boolean) -> Unit) {
        val saved = current
        watch.setNotDisturb(saved) { ok ->
            if (!ok) return@setNotDisturb callback(false)
            launchRequest(true, {
                api.configNotDisturb(
                    NotDisturbConfigBody(UserSession.userId, UserSession.deviceId, if (saved.isOn) 1 else 0,
                        time(saved.startHour, saved.startMinute), time(saved.endHour, saved.endMinute))
                )
                callback(true)
            }, { showError(it); callback(false) })
        }
    }

    companion object {
        fun time(hour: Int, minute: Int) = String.format("%02d:%02d", hour, minute)
    }
}
