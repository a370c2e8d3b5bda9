package com.valrevo.sport.execute

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.SPUtils
import com.valrevo.bean.LatLngPoint
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.main.bean.SportRecordBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.sport.bean.GpsEntity
import com.valrevo.sport.bean.PaceEntity
import com.valrevo.sport.bean.TempSportData
import com.valrevo.user.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import map.AMapHelper
import units.DistanceUnits
import user.session.UserSession
import util.DateParser
import util.GsonUtils2
import javax.inject.Inject

/**
 * A workout on the phone: the GPS fixes make its route and distance while it runs, a clock its
 * seconds. It shows distance, time, pace and kcal, tells when the time target of the sport type
 * (setsporttarget) is reached, and keeps itself under "temp_sport_data" each second so that a
 * workout cut short can be restored. Stop keeps it as a record (database, then the server for a
 * signed-in user) when it covered at least 200 m.
 */
class SportExecuteViewModel @Inject constructor(
    application: Application,
    model: BaseModel,
    private val userModel: UserModel,
) : BaseViewModel<BaseModel>(application, model) {

    val gpsStatusEvent = MutableLiveData<Int?>()
    val primaryValueEvent = MutableLiveData<String>()
    val secondaryValueEvent = MutableLiveData<String>()
    val tertiaryValueEvent = MutableLiveData<String>()
    val quaternaryValueEvent = MutableLiveData<String>()
    /** The target in minutes and the seconds when it was reached. */
    val targetReachedEvent = MutableLiveData<Pair<Int, Long>>()

    private val handler = Handler(Looper.getMainLooper())
    private val aMapHelper = AMapHelper()
    private var locationClient: AMapLocationClient? = null
    private var sportType = 0
    private var seconds = 0L
    private var distance = 0.0
    private var startTime = 0L
    private var running = false
    private var locked = false
    private var targetMinutes = 0
    private val points = ArrayList<LatLng>()
    private val offsets = ArrayList<Int>()
    private var lastFixSecond = 0L

    private val tick = object : Runnable {
        override fun run() {
            seconds++
            if (targetMinutes > 0 && seconds == targetMinutes * 60L) targetReachedEvent.value = targetMinutes to seconds
            publish()
            save()
            handler.postDelayed(this, 1000)
        }
    }

    /** Starts following the GPS, for its status before the workout starts and its route after. */
    fun initialize(context: Context) {
        locationClient = aMapHelper.getOrCreateClient(context.applicationContext, { onLocation(it) }, false)
        locationClient?.startLocation()
    }

    private fun onLocation(location: AMapLocation?) {
        location ?: return
        if (gpsStatusEvent.value != location.gpsAccuracyStatus) gpsStatusEvent.value = location.gpsAccuracyStatus
        if (!running) return
        val point = LatLng(location.latitude, location.longitude)
        points.lastOrNull()?.let { distance += AMapUtils.calculateLineDistance(it, point) }
        points += point
        offsets += (seconds - lastFixSecond).toInt()
        lastFixSecond = seconds
        live.value = current()
        publish()
    }

    /** Starts the workout, or resumes it after a pause. */
    fun startSport(type: Int) {
        if (running) return
        if (startTime == 0L) startTime = System.currentTimeMillis() / 1000
        sportType = type
        targetMinutes = SPUtils.getInstance().getInt("sport_target_time_$type")
        running = true
        publish()
        handler.postDelayed(tick, 1000)
    }

    fun pauseSport() {
        running = false
        handler.removeCallbacks(tick)
    }

    /** Goes on with a saved workout: its type, seconds, metres and route. */
    fun restoreSport(data: TempSportData) {
        seconds = data.seconds
        distance = data.distance.toDouble()
        points.clear()
        points += data.gps.map { it.latLng }
        offsets.clear()
        offsets += data.gps.map { 0 }
        lastFixSecond = seconds
        startSport(data.sportType)
    }

    /**
     * Ends the workout and keeps it as a record: onSuccess gets the saved record (its database
     * id); under 200 m nothing is kept and onFailure is told, the workout still going.
     */
    fun stopSport(onSuccess: (DBSportRecordBean) -> Unit, onFailure: () -> Unit) {
        if (distance < MIN_DISTANCE) {
            onFailure()
            return
        }
        finish()
        val bean = DBSportRecordBean(
            userId = userModel.userId, type = sportType, start_time = startTime, duration = seconds.toInt(),
            distance = distance.toLong(), calories = calories().toFloat(),
            gps = GsonUtils2.instance.toJson(GpsEntity().apply {
                gps = points.mapIndexed { i, p -> GpsEntity.GpsLatLng(p.latitude, p.longitude, offsets.getOrElse(i) { 0 }) }
            }),
            pacesPerKm = GsonUtils2.instance.toJson(paces()),
        )
        launchRequest(true, {
            val dao = model.getDatabase(AppDatabase::class.java).sportRecordDao
            bean.id = withContext(Dispatchers.IO) { dao.save(bean) }
            onSuccess(bean)
            if (userModel.isLoggedIn()) upload(bean)
        })
    }

    private suspend fun upload(bean: DBSportRecordBean) {
        val body = SportRecordBody(bean.type, bean.device_id, bean.start_time, bean.duration, bean.distance, bean.calories,
            bean.steps, bean.avg_heart_rate, bean.heartRate, bean.data, bean.pacesPerKm, bean.gps)
        val id = (model.createService(ApiService::class.java).saveSportRecords(listOf(body)).data as? List<*>)?.firstOrNull()
        if (id is Number) {
            val dao = model.getDatabase(AppDatabase::class.java).sportRecordDao
            withContext(Dispatchers.IO) { dao.update(bean.apply { s_id = id.toLong() }) }
        }
    }

    /** Ends the workout without a record. */
    fun finishSport(isFinish: Boolean, callback: () -> Unit) {
        if (isFinish) finish()
        callback()
    }

    private fun finish() {
        pauseSport()
        locationClient?.stopLocation()
        SPUtils.getInstance().remove(TEMP_KEY)
        live.value = null
    }

    fun lockScreen() {
        locked = true
    }

    fun unlockScreen() {
        locked = false
    }

    private fun current() = TempSportData(sportType, seconds, distance.toLong(), points.mapIndexed { i, p -> LatLngPoint(i, p) })

    private fun save() = SPUtils.getInstance().put(TEMP_KEY, GsonUtils2.instance.toJson(current()))

    /** kcal of running: 1.036 per kg and km. */
    private fun calories() = weight() * distance / 1000 * 1.036

    private fun weight() = UserSession.loginResult?.weight?.takeIf { it > 0 }?.toDouble() ?: 60.0

    /** The seconds each whole km and each whole mile took. */
    private fun paces() = PaceEntity().apply {
        kmPace = paces(1000.0)
        milePace = paces(1609.344)
    }

    /** The seconds each whole [length] metres took. */
    private fun paces(length: Double): MutableList<Int> {
        val paces = mutableListOf<Int>()
        var covered = 0.0
        var second = 0
        var lastSecond = 0
        for (i in 1 until points.size) {
            covered += AMapUtils.calculateLineDistance(points[i - 1], points[i])
            second += offsets.getOrElse(i) { 0 }
            if (covered >= (paces.size + 1) * length) {
                paces += second - lastSecond
                lastSecond = second
            }
        }
        return paces
    }

    private fun publish() {
        val unit = UserSession.loginResult?.unit ?: GsonUtils2.defaultUnit
        val converted = DistanceUnits.convertDistance(distance.toLong(), unit)
        primaryValueEvent.value = String.format("%.2f", converted)
        secondaryValueEvent.value = DateParser.formatDuration(seconds.toInt())
        val pace = if (converted > 0) (seconds / converted).toInt() else 0
        tertiaryValueEvent.value = "%d'%02d\"".format(pace / 60, pace % 60)
        quaternaryValueEvent.value = calories().toInt().toString()
    }

    override fun onCleared() {
        handler.removeCallbacks(tick)
        locationClient?.onDestroy()
        super.onCleared()
    }

    companion object {
        const val MIN_DISTANCE = 200
        const val TEMP_KEY = "temp_sport_data"

        /** The workout going on (null when none), for its map. */
        val live = MutableLiveData<TempSportData?>()
    }
}
