package com.valrevo.camerax

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.api.DeviceEventListener
import com.valrevo.device.DeviceStateModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/**
 * The phone's camera worked from the watch: while the screen is open the watch's camera key is on,
 * and each press of it (EVENT_SHUTTER) asks for a picture.
 */
class CameraXViewModel @Inject constructor(application: Application, model: DeviceStateModel) :
    BaseViewModel<DeviceStateModel>(application, model), DeviceEventListener {

    private val watch get() = DeviceManager.getInstance(getApplication())
    private val shutter = MutableLiveData<Long>()

    /** A new value each time the watch's shutter is pressed. */
    val shutterLiveData: LiveData<Long> = shutter

    fun start() {
        watch.addOnDeviceEventListener(this)
        watch.setSwitchEnabled(true) {}
    }

    fun stop() {
        watch.removeOnDeviceEventListener(this)
        watch.setSwitchEnabled(false) {}
    }

    override fun onEvent(event: Int) {
        if (event == EVENT_SHUTTER) shutter.postValue(System.currentTimeMillis())
    }

    override fun onValueChanged(value: Int) {}
    override fun onReconnected() {}
    override fun onDisconnected() {}
    override fun onReady() {}
    override fun onQuickReply(msgType: Int, content: String) {}
    override fun onCancelled() {}
    override fun onResult(result: Int) {}
    override fun onStatusChanged(status: Int) {}

    companion object {
        /** The watch's event for a press of its camera key (the app's own number for it). */
        const val EVENT_SHUTTER = 3
    }
}
