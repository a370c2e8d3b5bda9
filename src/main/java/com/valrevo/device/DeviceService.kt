/*
 * Turns the watch SDK's callbacks into stored records and EventBus messages for as long as the
 * service lives. onCreate injects the models and registers three listeners on DeviceManager, and
 * onDestroy removes them before it cancels the scope. Each synced record goes through save, which
 * chains a coroutine onto the one before it, so writes run one at a time in arrival order.
 * onCompleted is chained the same way, so its post(3) and the Google Fit upload wait for every
 * earlier save.
 */
package com.valrevo.device

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Message
import app.device.api.OnReadyListener
import app.device.api.OnSpo2DataListener
import app.device.api.OnSyncProgressListener
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.googlefit.ConnectGoogleFitViewModel
import com.valrevo.googlefit.UploadGoogleFitService
import com.valrevo.database.entities.DBStressBean
import com.valrevo.manager.DeviceManager
import com.valrevo.user.UserModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import log.Logger
import mvvm.AppInitializer
import org.greenrobot.eventbus.EventBus

/**
 * Keeps what the watch syncs: each record is stored (the save*Data functions) as it arrives, and
 * tells the screens how the sync goes (EventBus Messages: 1 started, 2 progress in arg1, 3 done
 * once every record is stored, 4 failed, 25 the watch is ready and its features known).
 */
class DeviceService : Service() {
    /**
     * Filled by AppInitializer.inject in onCreate. The listeners use it with !!, so it must be set
     * before any sync callback arrives.
     */
    @Inject
    @JvmField
    var userModel: UserModel? = null

    @Inject
    @JvmField
    var deviceStateModel: DeviceStateModel? = null

    @Inject
    @JvmField
    var deviceDataModel: DeviceDataModel? = null

    /** One record after the other, in the order they came. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))
    /**
     * The tail of the save chain: the Job of the save queued most recently, or null before the
     * first one.
     */
    private var last: Job? = null

    /**
     * The current tail is read before it is replaced, so each new job joins exactly its
     * predecessor. For example, records A, B and C run as A, then B after A, then C after B. A
     * failing block is logged and its job still completes, so later saves are not held up.
     */
    private fun save(block: suspend () -> Unit) {
        val previous = last
        last = scope.launch {
            previous?.join()
            try {
                block()
            } catch (e: Exception) {
                Logger.exception(e)
            }
        }
    }

    private val syncListener = object : OnSyncProgressListener {
        // Posted directly, not through save, so message 1 can reach the screens while earlier
        // saves are still queued.
        override fun onStart() = post(1)
        override fun onSyncBegin() {}
        // The complete flag is not used. Every record is queued with true as the second argument,
        // whatever the watch reports.
        override fun onSleepSynced(bean: DBSleepBean, complete: Boolean) = save { saveSleepData(bean, true) }
        override fun onSpo2Synced(bean: DBSpoBean, complete: Boolean) = save { saveSpo2Data(bean, true) }
        override fun onSportRecordSynced(bean: DBSportRecordBean) = save { saveSportRecordData(bean) }
        override fun onStepsSynced(bean: DBStepsBean, complete: Boolean) = save { saveStepData(bean, true) }
        override fun onHeartSynced(bean: DBHeartBean, complete: Boolean) = save { saveHeartRateData(bean, true) }
        // The bean is stamped with the current user and device ids inside the queued block, so the
        // ids are read when the save runs, not when the record arrives.
        override fun onStressSynced(stressBean: DBStressBean, complete: Boolean) = save {
            deviceDataModel!!.saveStress(stressBean.apply {
                userId = userModel!!.userId
                device_id = deviceStateModel!!.deviceId
            })
        }
        // After the records are kept, the steps go on to Google Fit when it is connected.
        override fun onCompleted() = save {
            if (ConnectGoogleFitViewModel.isConnected(this@DeviceService)) UploadGoogleFitService.start(this@DeviceService)
            post(3)
        }
        // Posted at once rather than queued, so message 4 can arrive while earlier records are
        // still being written.
        override fun onError(code: Int, message: String) {
            Logger.w("sync failed: $code $message")
            post(4)
        }
        // Progress skips the queue and goes straight out as message 2, with the value in arg1.
        override fun onProgress(progress: Int) = post(2, progress)
    }

    private val readyListener = object : OnReadyListener {
        // Any ready callback posts 25; the name, address and serial are not used here.
        override fun onReady(name: String?, address: String, serial: String?) = post(25)
        override fun onConnectionStateChange(state: Int) {}
        override fun onError(errCode: Int) {}
    }

    /**
     * A new Message for each post. arg1 stays 0 unless a value is passed, which only progress
     * does.
     */
    private fun post(what: Int, arg1: Int = 0) = EventBus.getDefault().post(Message().also {
        it.what = what
        it.arg1 = arg1
    })

    /**
     * Real-time SpO2 readings join the same queue as the synced records, so they are stored in
     * order with them.
     */
    private val spo2Listener = object : OnSpo2DataListener {
        override fun onSpo2Data(spo2: Int) = save { saveRealtimeSpo2Data(spo2) }
    }

    override fun onCreate() {
        super.onCreate()
        // Injection must come before the listeners are registered, because their save blocks use
        // the injected models.
        AppInitializer.getInstance().inject(this)
        DeviceManager.getInstance(this).addOnSyncProgressListener(syncListener)
        // The SpO2 listener goes through a setter, not an add, and onDestroy clears it with null.
        DeviceManager.getInstance(this).setOnSpo2DataListener(spo2Listener)
        DeviceManager.getInstance(this).addOnReadyListener(readyListener)
    }

    /**
     * The service is started, not bound, so binding returns null.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        DeviceManager.getInstance(this).removeOnSyncProgressListener(syncListener)
        DeviceManager.getInstance(this).setOnSpo2DataListener(null)
        DeviceManager.getInstance(this).removeOnReadyListener(readyListener)
        // Cancelling the scope drops any save still queued or running, so records not yet stored
        // when the service stops are not kept.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * startService on a service that is already running does not call onCreate again, so the
         * listeners are registered once per service lifetime.
         */
        fun start(context: Context) {
            context.startService(Intent(context, DeviceService::class.java))
        }
    }
}
