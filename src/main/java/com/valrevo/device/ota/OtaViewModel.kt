package com.valrevo.device.ota

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.device.api.FileTransferState
import app.device.api.OnReadyListener
import app.device.api.OtaProcessListener
import com.blankj.utilcode.util.SPUtils
import com.deepblu.deeprio.R
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.bean.OtaInfo
import com.valrevo.device.moresettings.MoreSettingsViewModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import ext.showToast
import util.GsonUtils2
import javax.inject.Inject

/**
 * The watch's firmware update: what the server offers for the watch's version, the install on the
 * watch with its progress, and the result reported back. The watch's link posts the status
 * (0 connected: the install may go on; 1 lost: it waits).
 */
class OtaViewModel @Inject constructor(application: Application, model: DeviceStateModel) :
    BaseViewModel<DeviceStateModel>(application, model) {

    /** Which file of the firmware is being sent (1-based) and of how many. */
    class FileProgress(val currentFileIndex: Int, val totalFiles: Int)

    private val api by lazy { model.createService(ApiService::class.java) }
    private val watch get() = DeviceManager.getInstance(getApplication())
    private val progress = MutableLiveData<Int?>()
    private val files = MutableLiveData<FileProgress>()
    private val result = MutableLiveData<Boolean>()
    private val latest = MutableLiveData<String>()
    private var firmwareFile: String? = null
    private var paused = false

    private val otaListener = object : OtaProcessListener {
        override fun onError(e: Throwable?) = result.postValue(false)
        override fun onCompleted() {
            firmwareFile = null
            result.postValue(true)
        }
        override fun onProgress(percent: Int) = progress.postValue(percent)
        override fun onFileProgress(currentIndex: Int, totalCount: Int) =
            files.postValue(FileProgress(currentIndex + 1, currentIndex + 1))
    }

    private val linkListener = object : OnReadyListener {
        override fun onReady(name: String?, address: String, serial: String?) = statusEvent.postValue(0)
        override fun onConnectionStateChange(state: Int) {
            if (state == 0) statusEvent.postValue(1)
        }
        override fun onError(errCode: Int) = statusEvent.postValue(1)
    }

    init {
        watch.addOnOtaProcessListener(otaListener)
        watch.addOnReadyListener(linkListener)
    }

    fun updatingProgress(): LiveData<Int?> = progress

    fun fileProgress(): LiveData<FileProgress> = files

    fun updateResult(): LiveData<Boolean> = result

    /** The watch's version, when the server has nothing newer. */
    fun latestVersion(): LiveData<String> = latest

    /** Asks the server for firmware newer than the watch's; callback gets it (kept for the hub), or null. */
    fun observeOtaInfo(callback: (OtaInfo?) -> Unit) = watch.fetchVersion { version ->
        launchRequest {
            val info = api.getOtaUpgrade(
                mapOf("version" to version.orEmpty(), "deviceType" to (model.getDialQueryKey() ?: MoreSettingsViewModel.SDK_TYPE), "deviceId" to model.deviceId.toString())
            ).data
            if (info == null) {
                SPUtils.getInstance().remove(infoKey())
                version?.let { latest.value = it }
            } else {
                SPUtils.getInstance().put(infoKey(), GsonUtils2.instance.toJson(info))
            }
            callback(info)
        }
    }

    /** The update needs the watch connected. */
    fun checkDownload(callback: (Boolean) -> Unit) {
        val connected = watch.isConnected()
        if (!connected) getApplication<Application>().showToast(R.string.user_toast_not_connected)
        callback(connected)
    }

    /** The firmware file is here: it goes to the watch. */
    fun onDownloaded(filePath: String, version: String) {
        firmwareFile = filePath
        if (!paused) install()
    }

    private fun install() = firmwareFile?.let { path ->
        watch.sendFile(FileTransferState(path).apply { connected = watch.isConnected() })
    }

    fun pause() {
        paused = true
    }

    /** Sends a file that waited for the watch. */
    fun resume() {
        if (paused) {
            paused = false
            install()
        }
    }

    /** Tells the server the firmware was downloaded (1) or installed (2). */
    fun reportResult(version: String, status: Int) {
        if (status == 2) SPUtils.getInstance().remove(infoKey())
        launchRequest {
            api.downloadUpgradeMarker(mapOf("version" to version, "status" to status.toString(), "deviceId" to model.deviceId.toString()))
        }
    }

    private fun infoKey() = "fw_ota_info_${model.deviceId}"

    override fun onCleared() {
        watch.removeOnOtaProcessListener(otaListener)
        watch.removeOnReadyListener(linkListener)
        super.onCleared()
    }
}
