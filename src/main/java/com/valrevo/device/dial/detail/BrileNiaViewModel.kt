package com.valrevo.device.dial.detail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.api.SyncProgressListener
import com.deepblu.deeprio.R
import com.valrevo.device.bean.Dial
import com.valrevo.device.dial.DialListModel
import com.valrevo.device.dial.bean.DialConfig
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import ext.showToast
import javax.inject.Inject

/**
 * A dial on the watch: sends a dial file (or builds a photo dial) with its progress and result,
 * applies and deletes dials, and tells the server which dials the user installed.
 */
class BrileNiaViewModel @Inject constructor(application: Application, model: DialListModel) :
    BaseViewModel<DialListModel>(application, model) {

    private val manager get() = DeviceManager.getInstance(getApplication())
    private val progress = MutableLiveData<Int?>()
    private val result = MutableLiveData<Boolean>()

    private val listener = object : SyncProgressListener {
        override fun onProgress(index: Int) = progress.postValue(index)

        override fun onCompleted() = result.postValue(true)

        override fun onError(e: Throwable) = result.postValue(false)
    }

    init {
        manager.addOnSyncDialProcessListener(listener)
    }

    fun syncProgress(): LiveData<Int?> = progress

    fun syncResult(): LiveData<Boolean> = result

    /** True when the watch is connected; else says so. */
    fun checkDevice(callback: (Boolean) -> Unit) {
        val connected = manager.isConnected()
        if (!connected) getApplication<Application>().showToast(R.string.device_not_connected)
        callback(connected)
    }

    /** Whether the dial is installed on the watch. */
    fun checkState(id: Int, callback: (Boolean) -> Unit) = manager.queryMyDials { callback(id in it) }

    fun startSync(id: Int, path: String) = manager.syncDial(id, path)

    /** A photo dial (type 4) built on the watch from the config. */
    fun syncDial(config: DialConfig) = manager.setDialConfig(config)

    fun applyToDevice(id: Int, callback: (Boolean) -> Unit) = manager.queryFeatureValue(id) { callback(it == 0) }

    /** Shows the installed dial on the watch and counts it as the user's on the server. */
    fun applyDial(dial: Dial, onApplied: () -> Unit) = applyToDevice(dial.id) { applied ->
        if (applied) {
            launchRequest(false, { model.uploadDownloadNum(dial.id) }, {})
            onApplied()
        } else {
            getApplication<Application>().showToast(R.string.device_dial_apply_failed)
        }
    }

    fun deleteDial(id: Int, callback: (Boolean) -> Unit) = manager.queryFeature(id) { deleted ->
        if (deleted) launchRequest(false, { model.deleteUserDial(id) }, {})
        callback(deleted)
    }

    override fun onCleared() {
        manager.removeOnSyncDialProcessListener(listener)
        super.onCleared()
    }
}
