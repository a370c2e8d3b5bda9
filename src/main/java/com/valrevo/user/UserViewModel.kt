package com.valrevo.user

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.device.api.DeviceRecord
import com.valrevo.device.DeviceStateModel
import com.valrevo.mvvm.base.BaseViewModel
import user.session.UserSession
import javax.inject.Inject

/**
 * The user's state the screens show, and the user's side of the current watch: its state
 * (connected or not), as DeviceStateModel publishes it.
 */
class UserViewModel @Inject constructor(application: Application, model: DeviceStateModel) :
    BaseViewModel<DeviceStateModel>(application, model) {

    val userInfo: LiveData<DeviceRecord> = model.deviceStateLiveData

    /** Whether the current watch is connected, as its state says. */
    fun getConnectedState(): LiveData<Boolean> = model.deviceStateLiveData.map { it.connected }

    /** No account is signed in: the app is used as a visitor. */
    fun isVisitor() = UserSession.loginType == UserSession.VISITOR_TYPE
}
