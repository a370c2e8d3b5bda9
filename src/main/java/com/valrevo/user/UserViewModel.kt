package com.valrevo.user

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.device.api.DeviceRecord
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.bean.Dial
import com.valrevo.device.dial.DialListModel
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.bean.RemindCall
import javax.inject.Inject
import log.Logger
import user.session.UserSession

/**
 * The user's state the screens show, and the user's side of the current watch: its state
 * (connected or not, battery, name) as DeviceStateModel publishes it, its recommended dials and its
 * call reminder.
 */
class UserViewModel @Inject constructor(
    application: Application,
    model: DeviceStateModel,
    private val userModel: UserModel,
    private val localConfigModel: LocalConfigModel,
    private val dialListModel: DialListModel,
) : BaseViewModel<DeviceStateModel>(application, model) {

    val userInfo: LiveData<DeviceRecord> = model.deviceStateLiveData
    val batteryLiveData: LiveData<DeviceRecord> = model.deviceStateLiveData
    val loginResultLiveData: LiveData<LoginResultDataEnty> = userModel.loginResultLiveData

    /** A new user signed in: the tab is refreshed. */
    val refreshLiveData: LiveData<LoginResultDataEnty> = userModel.loginResultLiveData

    /** True while there is no watch: the add-device view shows. */
    val addDeviceVisibilityLiveData: LiveData<Boolean> = model.deviceStateLiveData.map { !it.loaded }
    val dialListLiveData: LiveData<List<Dial>?> = MutableLiveData()

    /** The call reminder of the current watch is on. */
    val notificationStateLiveData: LiveData<Boolean> = localConfigModel.configLiveData.map { it.deviceId > 0 && it.remindCall == 1 }

    /** Whether the current watch is connected, as its state says. */
    fun getConnectedState(): LiveData<Boolean> = model.deviceStateLiveData.map { it.connected }

    /** No account is signed in: the app is used as a visitor. */
    fun isVisitor() = UserSession.loginType == UserSession.VISITOR_TYPE

    fun refresh() = launchRequest {
        model.refreshState()
        localConfigModel.refreshConfig()
        model.getDialQueryKey()?.let { key ->
            (dialListLiveData as MutableLiveData).value = dialListModel.getRecommendDials(key).data
        }
    }

    /** Saves the call reminder on the server (signed-in users) and with the watch's settings; callback: saved. */
    fun setRemindCall(enable: Boolean, callback: (Boolean) -> Unit) = launchRequest(true, {
        if (userModel.isLoggedIn()) userModel.saveRemindCall(RemindCall(userModel.userId, model.getSign(), if (enable) 1 else 0))
        localConfigModel.setRemindCall(enable)
        callback(true)
    }, {
        Logger.error(it)
        callback(false)
    })
}
