package com.valrevo.main

import android.app.Application
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.valrevo.device.DeviceStateModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/**
 * Shared by the main screen and its tabs: the current watch's connection and its data sync.
 */
class MainViewModel @Inject constructor(
    application: Application,
    model: MainModel,
    private val deviceStateModel: DeviceStateModel,
) : BaseViewModel<MainModel>(application, model) {

    private val watch get() = DeviceManager.getInstance(getApplication())

    /** The app's region changed: the main screen opens anew, loading what the region serves. */
    fun onRegionChanged() {
        ARouter.getInstance().build("/main/activity")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }

    /**
     * Reads the current watch's state again (battery included); a watch not connected is
     * connected to first. showTips: a toast tells that it was refreshed.
     */
    fun refreshDevice(showTips: Boolean) = launchRequest {
        deviceStateModel.refreshState()
        val mac = deviceStateModel.getPendingMac()
        if (watch.isConnected()) {
            watch.refresh(showTips)
        } else if (mac.isNotEmpty()) {
            watch.connect(mac, "", SDK_TYPE, false)
            deviceStateModel.refreshState()
        }
    }

    fun refresh(force: Boolean = false) = refreshDevice(force)

    /** Syncs the watch's records into the app (connecting first when needed). */
    fun syncDeviceData() = launchRequest {
        deviceStateModel.refreshState()
        watch.startSync(deviceStateModel.getPendingMac().ifEmpty { null }, "", SDK_TYPE, false)
    }

    companion object {
        private const val SDK_TYPE = "TG"
    }
}
