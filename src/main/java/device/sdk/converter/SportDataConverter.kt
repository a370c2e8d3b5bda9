/*
 * Maps the SDK's per-day records into database beans, stamping each with userId and deviceId and
 * copying year, month and day. Item lists become the database's item types and stay null when the
 * watch sent none. convert works on a stored DBSportRecordBean in place and returns that same
 * object.
 */
package device.sdk.converter

import com.talbeto.sdk.bean.TGHeartRateData
import com.talbeto.sdk.bean.TGSleepData
import com.talbeto.sdk.bean.TGStepData
import com.talbeto.sdk.bean.TGStressData
import com.talbeto.sdk.bean.TGSyncSpo2
import com.talbeto.sdk.bean.TGWorkoutRecord
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean
import com.valrevo.database.entities.HeartItem
import com.valrevo.database.entities.SleepItem
import com.valrevo.state.bean.SpoDbItem
import com.valrevo.state.bean.StepsRecord
import com.valrevo.state.bean.StressDbItem
import util.GsonUtils2

/**
 * The watch's records as the app's database beans, for the given user and device.
 */
object SportDataConverter {
    fun toSteps(userId: Long, deviceId: Long, data: TGStepData) = DBStepsBean(
        userId = userId, device_id = deviceId, year = data.year, month = data.month, day = data.day,
        step = data.step, distance = data.distance, cal = data.calorie, duration = data.duration,
        standNum = data.standNum,
        recordList = data.items?.map { StepsRecord(it.hour, it.calorie, it.step) }
    )

    /**
     * total_minute adds up the items' minutes, so items of 120 and 300 give 420. With no items it
     * is 0, while recordList stays null.
     */
    fun toSleep(userId: Long, deviceId: Long, data: TGSleepData) = DBSleepBean(
        userId = userId, device_id = deviceId, year = data.year, month = data.month, day = data.day,
        total_minute = data.items.orEmpty().sumOf { it.minutes },
        end_time_hour = data.endHour, end_time_minute = data.endMinute,
        recordList = data.items?.map { SleepItem(it.status, it.minutes) }
    )

    fun toHeart(userId: Long, deviceId: Long, data: TGHeartRateData) = DBHeartBean(
        userId = userId, deviceId = deviceId, year = data.year, month = data.month, day = data.day,
        minute_offset = data.startMinute, recordList = data.items?.map { HeartItem(it.value, it.offset) }
    )

    /**
     * The stress and SpO2 lists are made mutable, and a null item list stays null.
     */
    fun toStress(userId: Long, deviceId: Long, data: TGStressData) = DBStressBean(
        userId = userId, device_id = deviceId, year = data.year, month = data.month, day = data.day,
        recordList = data.items?.map { StressDbItem(it.time, it.value) }?.toMutableList()
    )

    fun toSpo(userId: Long, deviceId: Long, data: TGSyncSpo2) = DBSpoBean(
        userId = userId, device_id = deviceId, year = data.year, month = data.month, day = data.day,
        recordList = data.items?.map { SpoDbItem(it.time, it.value) }?.toMutableList()
    )

    /**
     * Only the summary is copied, with distance widened to Long.
     */
    fun toSportRecord(userId: Long, deviceId: Long, summary: TGWorkoutRecord.Summary) = DBSportRecordBean(
        userId = userId, device_id = deviceId, type = summary.type, start_time = summary.startTime,
        duration = summary.duration, distance = summary.distance.toLong(), calories = summary.calories,
        steps = summary.steps, avg_heart_rate = summary.avgHeartRate
    )

    /**
     * Completes a stored workout for its screens: a route the watch handed over in data (GpsEntity
     * JSON) becomes gps, where the map looks for it; the average heart rate, when the watch gave
     * none, comes from the workout's heart-rate series.
     */
    fun convert(bean: DBSportRecordBean): DBSportRecordBean {
        // This text check keeps records that have no "gps" key from being parsed at all.
        if (bean.gps.isNullOrEmpty() && bean.data?.contains("\"gps\"") == true) {
            // Malformed JSON gives null here instead of throwing.
            val entity = runCatching { util.GsonUtils2.instance.fromJson(bean.data, com.valrevo.sport.bean.GpsEntity::class.java) }.getOrNull()
            // gps takes the whole data text, not just the route, and only when the parse found a
            // route.
            if (!entity?.gps.isNullOrEmpty()) bean.gps = bean.data
        }
        // An average of 0 counts as not given.
        if (bean.avg_heart_rate == 0 && !bean.heartRate.isNullOrEmpty()) {
            val rates = GsonUtils2.instance.fromJson(bean.heartRate, IntArray::class.java)
            // For example, [100, 121, 131] averages 117.33 and toInt keeps 117. An empty array
            // leaves the 0 in place.
            if (rates != null && rates.isNotEmpty()) bean.avg_heart_rate = rates.average().toInt()
        }
        return bean
    }
}
