/*
 * Holds the raise-wrist setting for one screen. loadConfig reads it from the watch, keeps a copy
 * as the baseline and posts it. setOn, setStartTime and setEndTime each replace the LiveData with
 * an edited copy. confirmChange compares the current value with the baseline and, only when they
 * differ, sends it to the watch; only after the watch accepts it does it save it to the server.
 */
package com.valrevo.device.raisewrist

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.api.ResultCallback
import com.valrevo.device.bean.RaiseWristConfig
import com.valrevo.device.bean.RaiseWristConfigBody
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import user.session.UserSession
import javax.inject.Inject

/**
 * The raise-wrist setting: read from the watch, changed here, and on confirmChange sent to the
 * watch and the server when it differs from what was read.
 */
class RaiseWristViewModel @Inject constructor(application: Application, model: RaiseWristModel) :
    BaseViewModel<RaiseWristModel>(application, model) {

    private val config = MutableLiveData<RaiseWristConfig>()
    /**
     * Baseline: the value last read from the watch or last accepted by it; confirmChange compares
     * against it with == to skip sending when nothing changed.
     */
    private var loaded: RaiseWristConfig? = null
    private val watch get() = DeviceManager.getInstance(getApplication())

    fun configLiveData(): LiveData<RaiseWristConfig> = config

    fun getConfig(): RaiseWristConfig? = config.value

    fun loadConfig() = watch.getRaiseWristConfig(object : ResultCallback<RaiseWristConfig> {
        override fun onSuccess(result: RaiseWristConfig) {
            // The baseline is a separate copy, so it and the object posted to config are never the
            // same instance.
            loaded = result.copy()
            // postValue works from any thread, but observers and getConfig see the new value only
            // after the main thread runs it.
            config.postValue(result)
        }

        override fun onFailure(error: Throwable) = showError(error)
    })

    fun setOn(on: Boolean) = change { it.on = if (on) 1 else 0 }

    fun setStartTime(hour: Int, minute: Int) = change {
        it.startHour = hour
        it.startMinute = minute
        // For example, hour 7 and minute 5 give "07:05".
        it.startTime = String.format("%02d:%02d", hour, minute)
        // When the watch reported no time range, RaiseWristCallback leaves both strings null;
        // filling the other end from its hour and minute makes a sent config carry both times.
        if (it.endTime == null) it.endTime = String.format("%02d:%02d", it.endHour, it.endMinute)
    }

    fun setEndTime(hour: Int, minute: Int) = change {
        it.endHour = hour
        it.endMinute = minute
        it.endTime = String.format("%02d:%02d", hour, minute)
        if (it.startTime == null) it.startTime = String.format("%02d:%02d", it.startHour, it.startMinute)
    }

    private fun change(block: (RaiseWristConfig) -> Unit) {
        // Starts from a default config when nothing has loaded yet; each edit lands on a fresh
        // copy, so the baseline can never change through config.
        val current = (config.value ?: RaiseWristConfig()).copy()
        block(current)
        // setValue must run on the main thread, unlike the postValue in loadConfig.
        config.value = current
    }

    /** Sends a changed setting to the watch, then the server; callback(true) when all took it. */
    fun confirmChange(callback: (Boolean) -> Unit) {
        val current = config.value
        // Nothing loaded, or no difference from the baseline: report success without touching the
        // watch or the server.
        if (current == null || current == loaded) return callback(true)
        watch.setRaiseWristConfig(current) { saved ->
            if (!saved) {
                callback(false)
                return@setRaiseWristConfig
            }
            // The baseline moves once the watch accepts, before the server call, so after a server
            // failure a second confirm with the same value sends nothing.
            loaded = current.copy()
            // callback(true) runs only after save2Server returns; a failure shows the error and
            // reports false.
            launchRequest(true, {
                model.save2Server(
                    RaiseWristConfigBody(UserSession.userId, UserSession.deviceId, current.on, current.startTime, current.endTime)
                )
                callback(true)
            }, { showError(it); callback(false) })
        }
    }
}
