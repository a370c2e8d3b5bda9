package com.valrevo.device.manage

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/**
 * The user's watches: when the current one last changed (bound, switched or removed), for the
 * screens that show its data.
 */
class ManageViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel<BaseModel>(application, model) {
    private val deviceChangeTime = MutableLiveData<Long?>()

    fun getDeviceChangeTime(): LiveData<Long?> = deviceChangeTime
}
