package com.valrevo.device.message

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.device.api.DeviceInfoStore
import com.valrevo.device.RemoteConfigModel
import com.valrevo.device.bean.RemindMessageBody
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject
import message.MessagePreferences
import user.session.UserSession

/**
 * The apps whose notifications can go to the watch (the server's list for the watch's type), and
 * which of them do: kept on the phone, where NotificationMonitorService reads it, and on the server.
 */
class MessageRemindViewModel @Inject constructor(application: Application, model: RemoteConfigModel) :
    BaseViewModel<RemoteConfigModel>(application, model) {

    val apps = MutableLiveData<List<MessageItem>>()

    private val preferences get() = MessagePreferences.getInstance(getApplication())

    fun loadApps() = launchRequest {
        apps.value = model.getMessageApps(DeviceInfoStore.getInstance(getApplication()).deviceType).data.orEmpty()
    }

    fun isEnabled(item: MessageItem) = preferences.isNotificationEnabled(item.packageName)

    fun setEnabled(item: MessageItem, on: Boolean) {
        preferences.setNotificationEnabled(item.packageName, on)
        launchRequest {
            model.createService(ApiService::class.java).configNewMessageNotify(
                RemindMessageBody(UserSession.userId, UserSession.deviceId, item.packageName, if (on) 1 else 0))
        }
    }
}
