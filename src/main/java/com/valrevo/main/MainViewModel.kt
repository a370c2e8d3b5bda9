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
import app.api.ApiService
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.valrevo.database.AppDatabase
import com.valrevo.device.manage.ManageViewModel
import com.valrevo.main.bean.SportRecordBody
import com.valrevo.device.DeviceStateModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.session.UserSession

/**
 * Shared by the main screen and its tabs: the current watch's connection and its data sync.
 */
class MainViewModel @Inject constructor(
    application: Application,
    model: MainModel,
    private val deviceStateModel: DeviceStateModel,
) : BaseViewModel<MainModel>(application, model) {

    private val watch get() = DeviceManager.getInstance(getApplication())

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
        override fun onError(code: Int, message: String) = syncEndEvent.postValue(false)
        override fun onProgress(progress: Int) {}
    }

    private val deviceManager get() = DeviceManager.getInstance(getApplication())

    init {
        deviceManager.addOnSyncProgressListener(syncListener)
    }

    /** Syncs the connected watch's data. */
    fun syncDeviceData() = launchRequest(false) {
        deviceStateModel.refreshState()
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

    /**
     * Uploads what the guest (ManageViewModel.GUEST_USER_ID) recorded on this phone to the
     * signed-in account: its workouts, one by one (onProgress 0..100), each then kept under the
     * account. onFailure when one fails; what went up stays up.
     */
    fun uploadGuestData(onProgress: (Int) -> Unit, onSuccess: () -> Unit, onFailure: () -> Unit) = launchRequest(false, {
        val guestId = SPUtils.getInstance().getLong(ManageViewModel.GUEST_USER_ID, 0L)
        val dao = model.getDatabase(AppDatabase::class.java).sportRecordDao
        val api = model.createService(ApiService::class.java)
        val records = withContext(Dispatchers.IO) { dao.getAll(guestId) }
        onProgress(0)
        records.forEachIndexed { i, it ->
            val ids = api.saveSportRecords(listOf(SportRecordBody(it.type, it.device_id, it.start_time, it.duration, it.distance,
                it.calories, it.steps, it.avg_heart_rate, it.heartRate, it.data, it.pacesPerKm, it.gps))).data as? List<*>
            withContext(Dispatchers.IO) {
                dao.update(it.apply { userId = UserSession.userId; s_id = (ids?.firstOrNull() as? Number)?.toLong() ?: 0L })
            }
            onProgress((i + 1) * 100 / records.size)
        }
        onSuccess()
    }, { onFailure() })

    /** A guest's data is kept on this phone, not yet with the account now signed in. */
    fun hasGuestData(): Boolean {
        val guestId = SPUtils.getInstance().getLong(ManageViewModel.GUEST_USER_ID, 0L)
        return guestId > 0L && guestId != UserSession.userId && SPUtils.getInstance().getBoolean("sync_guest_data", true)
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

    companion object {
        private const val SDK_TYPE = "TG"
    }
}
