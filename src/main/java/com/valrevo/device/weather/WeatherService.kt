/*
 * Runs a foreground service that either switches a two-hour WorkManager job on or off, or performs
 * a one-shot weather sync to the connected device. onStartCommand picks the action from the intent
 * extras. A sync uses the selected city's coordinates, or else asks LocationHelper for a fix, and
 * the location callback feeds the same syncWeather path. The fetch and the device push run in a
 * coroutine on the IO dispatcher that is tied to job. The syncing flag is shared by
 * syncWeatherNow, the listener and that coroutine, and it stops overlapping start commands from
 * launching a second sync.
 */
package com.valrevo.device.weather

import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.IBinder
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.greenrobot.eventbus.EventBus
import com.deepblu.deeprio.R
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.weather.city.SelectCityModel
import com.valrevo.manager.DeviceManager
import com.valrevo.user.UserModel
import dagger.hilt.android.AndroidEntryPoint
import event.RefreshEvent
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import log.Logger
import mvvm.AppInitializer
import notification.NotificationFactory
import util.GsonUtils2
import util.isUnitEnabled

@AndroidEntryPoint
class WeatherService : Service(), CoroutineScope {

    @Inject
    @JvmField
    var userModel: UserModel? = null

    @Inject
    @JvmField
    var weatherModel: WeatherModel? = null

    @Inject
    @JvmField
    var deviceStateModel: DeviceStateModel? = null

    @Inject
    @JvmField
    var localConfigModel: LocalConfigModel? = null

    @Inject
    @JvmField
    var selectCityModel: SelectCityModel? = null
    private lateinit var locationUpdate: LocationHelper
    /**
     * Cancelled in onDestroy, so a sync coroutine that is still running is cancelled when the
     * service stops.
     */
    private lateinit var job: Job

    /**
     * Coroutines launched here run off the main thread and are children of job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    /**
     * True from the moment a sync or location request starts until it completes or fails.
     */
    private var syncing = false

    override fun onCreate() {
        super.onCreate()
        // Injection must happen before any model field is read.
        AppInitializer.getInstance().inject(this)
        job = Job()
        locationUpdate = LocationHelper(this)
        locationUpdate.addOnUpdateListener(locationListener)
    }

    override fun onDestroy() {
        locationUpdate.removeOnUpdateListener(locationListener)
        locationUpdate.release()
        job.cancel()
        // Posted on every destruction, whether the sync succeeded, failed or never started.
        EventBus.getDefault().post(RefreshEvent(4, null))
        stopForeground(true)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification =
            NotificationFactory.create(this, 0, R.string.app_name, R.string.syncing_weather)
                .build()
        // Called before any branch, even those that stop at once, because the launcher uses
        // startForegroundService on Android O and above.
        startForeground(10000, notification)

        // This extra is checked first, so an intent carrying both extras only toggles the
        // schedule.
        if (intent != null && intent.hasExtra("enable_sync_weather")) {
            if (intent.getBooleanExtra("enable_sync_weather", false)) {
                schedulePeriodicSync()
            } else {
                cancelPeriodicSync()
            }
            stopSelf()
        } else if (intent != null && intent.hasExtra("sync_weather")) {
            // A null userModel gives null, which is not equal to 0L, so the sync still proceeds.
            if (userModel?.userId == 0L) {
                stopSelf()
            } else {
                syncWeatherNow()
            }
        } else {
            // The system restarts the sticky service with no intent after its process died mid-sync
            stopSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        stopForeground(true)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    private fun schedulePeriodicSync() {
        Logger.d("开启定时同步天气")
        // With the initial delay, the first run comes two hours after enabling instead of right
        // away.
        val request =
            PeriodicWorkRequest.Builder(SyncWeatherWorker::class.java, 2, TimeUnit.HOURS)
                .setInitialDelay(2, TimeUnit.HOURS)
                .build()
        val workManager = WorkManager.getInstance(this)
        // KEEP leaves an existing schedule untouched, so enabling twice does not reset the
        // two-hour timer.
        workManager.enqueueUniquePeriodicWork(
            "syncWeather",
            ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }

    private fun cancelPeriodicSync() {
        Logger.d("关闭定时同步天气")
        val workManager = WorkManager.getInstance(this)
        workManager.cancelUniqueWork("syncWeather")
    }

    private fun syncWeatherNow() {
        // Both early returns skip stopSelf, because the sync already in progress will stop the
        // service itself.
        if (syncing) {
            Logger.info("正在同步天气...")
            return
        }

        if (locationUpdate.isRequesting()) {
            Logger.info("正在请求位置")
            return
        }

        val selectedCity = selectCityModel?.getSelectedCity()
        if (selectedCity != null) {
            if (DeviceManager.getInstance(this).isConnected()) {
                syncing = true
                syncWeather(selectedCity.lat, selectedCity.lon)
            } else {
                Logger.d("设备未连接，不同步天气")
                stopSelfNow()
            }
        } else {
            // The boolean result becomes syncing; false means no location callback is pending, so
            // nothing else would stop the service.
            syncing = locationUpdate.requestLocation(10)
            if (!syncing) {
                Logger.d("请求位置失败")
                stopSelfNow()
            }
        }
    }

    private val locationListener = object : LocationHelper.LocationListener {
        override fun onLocationUpdated(location: Location) {
            Logger.d("onLocationUpdated")
            syncWithLocation(location)
        }

        override fun onLocationError(code: Int, message: String) {
            Logger.e("code=$code, message=$message")
            syncing = false
            stopSelfNow()
        }
    }

    private fun syncWithLocation(location: Location) {
        Logger.d("syncWeather 1")
        // Converted to strings to match the form of the selected city's lat and lon.
        val latitude = location.latitude.toString()
        val longitude = location.longitude.toString()
        syncWeather(latitude, longitude)
    }

    private fun syncWeather(lat: String, lng: String) {
        Logger.d("syncWeather 1")
        launch {
            try {
                // The unit stays 0 when isUnitEnabled is false; otherwise it is the stored unit or
                // the default.
                var unit = 0
                if (isUnitEnabled(this@WeatherService)) {
                    unit = localConfigModel?.unit ?: GsonUtils2.defaultUnit
                }
                val weatherResponse = weatherModel?.getWeather(lat, lng, unit)
                // Throws when the response or its data is null, and the catch below then clears
                // syncing and stops the service.
                val weather = weatherResponse?.data!!
                val city = weatherResponse.data?.cityBean?.city
                localConfigModel?.saveCity(city)
                Logger.d("syncWeather 3")
                DeviceManager.getInstance(this@WeatherService)
                    .syncWeatherToDevice(true, city, weather) {
                        Logger.d("syncWeather 4")
                        syncing = false
                        stopServiceNow()
                    }
            } catch (e: Throwable) {
                Logger.e(e)
                syncing = false
                stopSelfNow()
            }
        }
    }

    private fun stopSelfNow() {
        stopSelf()
    }

    private fun stopServiceNow() {
        stopSelf()
    }

    companion object Launcher {
        /**
         * Sends the sync_weather extra, which leads onStartCommand into syncWeatherNow.
         */
        fun startSyncNow(context: Context) { // 立即同步天气
            val intent = Intent(context, WeatherService::class.java)
            intent.putExtra("sync_weather", true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        /**
         * Sends enable_sync_weather, which schedules or cancels the periodic worker and then stops
         * the service.
         */
        fun startSync(context: Context, enableSync: Boolean) {
            val intent = Intent(context, WeatherService::class.java)
            intent.putExtra("enable_sync_weather", enableSync)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    /**
     * Only restarts the service, so the sync's outcome is not reflected in its result.
     */
    class SyncWeatherWorker(context: Context, workerParams: WorkerParameters) :
        Worker(context, workerParams) {
        override fun doWork(): Result {
            Logger.d("定时同步天气")
            startSyncNow(applicationContext)
            // Success is reported as soon as the service is started, even if the sync that follows
            // fails.
            return Result.success()
        }
    }
}
