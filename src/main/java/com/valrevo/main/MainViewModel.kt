package com.valrevo.main

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.api.OnSyncProgressListener
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/**
 * Shared by the main screen and its tabs: the watch's data sync.
 */
class MainViewModel @Inject constructor(application: Application, model: MainModel) :
    BaseViewModel<MainModel>(application, model) {

    private val syncEndEvent = MutableLiveData<Boolean>()

    /** True when a sync has completed, false when it failed. */
    fun getSyncEndEvent(): LiveData<Boolean> = syncEndEvent

    private val syncListener = object : OnSyncProgressListener {
        override fun onStart() {}
        override fun onSyncBegin() {}
        override fun onSleepSynced(bean: DBSleepBean, complete: Boolean) {}
        override fun onSpo2Synced(bean: DBSpoBean, complete: Boolean) {}
        override fun onSportRecordSynced(bean: DBSportRecordBean) {}
        override fun onStepsSynced(bean: DBStepsBean, complete: Boolean) {}
        override fun onHeartSynced(bean: DBHeartBean, complete: Boolean) {}
        override fun onStressSynced(stressBean: DBStressBean, complete: Boolean) {}
        override fun onCompleted() = syncEndEvent.postValue(true)
        override fun onError(code: Int, str: String) = syncEndEvent.postValue(false)
        override fun onProgress(progress: Int) {}
    }

    private val deviceManager get() = DeviceManager.getInstance(getApplication())

    init {
        deviceManager.addOnSyncProgressListener(syncListener)
    }

    /** Syncs the connected watch's data. */
    fun syncDeviceData() = launchRequest(false) {
        val device = model.currentDevice() ?: return@launchRequest
        deviceManager.startSync(device.mac, device.type.orEmpty(), device.sdkType.orEmpty(), false)
    }

    /** Connects to the bound watch again (unless it is); once it is ready its data is synced. */
    fun reconnectDevice(showTips: Boolean) = syncDeviceData()

    override fun onCleared() {
        deviceManager.removeOnSyncProgressListener(syncListener)
        super.onCleared()
    }

    /** The app's region changed: the main screen opens anew, loading what the region serves. */
    fun onRegionChanged() {
        ARouter.getInstance().build("/main/activity")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }
}
