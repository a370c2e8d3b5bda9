/*
 * Keeps the remote-picture flag in SharedPreferences through SPUtils. It reads the flag once at
 * creation, as false when it was never set, and writes each change before updating the LiveData.
 */
package com.valrevo.device.remotepicture

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.valrevo.device.DeviceStateModel
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/**
 * Whether the watch's camera key takes pictures with the phone (remote picture).
 */
class RemotePictureViewModel @Inject constructor(application: Application, model: DeviceStateModel) :
    BaseViewModel<DeviceStateModel>(application, model) {

    private val pictureStateLiveData = MutableLiveData<Boolean>()

    init {
        pictureStateLiveData.value = SPUtils.getInstance().getBoolean(KEY_ENABLED, false)
    }

    fun getPictureStateLiveData(): LiveData<Boolean> = pictureStateLiveData

    /**
     * The flag is stored before the LiveData changes, so a view model created later reads the same
     * value.
     */
    fun setPictureState(enabled: Boolean) {
        SPUtils.getInstance().put(KEY_ENABLED, enabled)
        pictureStateLiveData.value = enabled
    }

    companion object {
        private const val KEY_ENABLED = "remote_picture_enabled"
    }
}
