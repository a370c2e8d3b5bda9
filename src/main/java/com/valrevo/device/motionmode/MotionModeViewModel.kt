/*
 * Turns the watch's MotionModeConfig into one ordered list for the screen and sends an edited list
 * back through DeviceManager.
 */
package com.valrevo.device.motionmode

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.IData
import com.valrevo.device.motionmode.bean.MotionModeBean
import com.valrevo.device.motionmode.bean.MotionModeConfig
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/**
 * The watch's workout types: those it shows (groupType 0), in order, then the others it supports
 * (groupType 1). Saving sends the shown ones to the watch.
 */
class MotionModeViewModel @Inject constructor(application: Application, model: DeviceStateModel) :
    BaseViewModel<DeviceStateModel>(application, model) {

    private val watch get() = DeviceManager.getInstance(getApplication())
    private val items = MutableLiveData<List<MotionModeBean>>()

    val itemsLiveData: LiveData<List<MotionModeBean>> = items

    fun loadConfig() = watch.subscribe(IData.Cmd.MotionMode) { data ->
        val config = data as? MotionModeConfig
        // Every listed type is marked shown (0), whatever group it came with; a reply that is not
        // a MotionModeConfig gives an empty list.
        val shown = config?.items.orEmpty().map { MotionModeBean(it.type, 0) }
        // Supported types that are not already shown are appended as hidden, with nulls dropped:
        // items [1, 3] and supported [1, 2, 3, null] give 1/0, 3/0, 2/1.
        val hidden = config?.supportedList.orEmpty().filterNotNull()
            .filter { type -> shown.none { it.type == type } }.map { MotionModeBean(it, 1) }
        items.postValue(shown + hidden)
    }

    fun save(items: List<MotionModeBean>, callback: (Boolean) -> Unit) =
        watch.sendData(MotionModeConfig(items), callback)
}
