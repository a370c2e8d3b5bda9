package com.valrevo.device.remotepicture

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valrevo.device.DeviceStateModel
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/**
 * Whether the watch's camera key takes pictures with the phone (remote picture).
 */
class RemotePictureViewModel @Inject constructor(application: Application, model: DeviceStateModel) :
    BaseViewModel<DeviceStateModel>(application, model) {

    private val pictureStateLiveData = MutableLiveData<Boolean>()

    fun getPictureStateLiveData(): LiveData<Boolean> = pictureStateLiveData
}
