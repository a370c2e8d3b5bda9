package com.valrevo.user

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.api.OnDialSyncListener
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject
import user.session.UserSession

/**
 * The user and the watch as the tabs show them: the profile, and whether the watch is connected.
 */
class UserViewModel @Inject constructor(application: Application, model: UserModel) :
    BaseViewModel<UserModel>(application, model) {
    private val connectedState = MutableLiveData(DeviceManager.getInstance(application).isConnected())

    /** Follows the watch as DeviceManager does: connected when ready, not when it drops or fails. */
    private val readyListener = object : OnDialSyncListener {
        override fun onDialSynced(name: String?, address: String, serial: String?) = connectedState.postValue(true)

        override fun onDialSyncProgress(progress: Int) {
            if (progress == 0) connectedState.postValue(false)
        }

        override fun onError(errCode: Int) = connectedState.postValue(false)
    }

    init {
        DeviceManager.getInstance(application).addOnReadyListener(readyListener)
    }

    fun getConnectedState(): LiveData<Boolean> = connectedState

    fun getUserInfo(): LiveData<*> = UserSession.userLiveData

    override fun onCleared() {
        DeviceManager.getInstance(getApplication()).removeOnReadyListener(readyListener)
        super.onCleared()
    }
}
