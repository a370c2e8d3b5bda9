/*
 * Writes each kind of synced watch data to its table on the IO dispatcher, then, for steps, sleep,
 * SpO2, heart rate and stress, sends it to the server through the shared upload helper. upload
 * decides whether a request is made at all and keeps its failure from reaching the caller. Sport
 * records and realtime SpO2 readings are only stored locally; the realtime path reads today's row,
 * appends a reading and writes the row back.
 */
package com.valrevo.device

import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean
import com.valrevo.main.bean.HeartRateBody
import com.valrevo.main.bean.SaveStressRequest
import com.valrevo.main.bean.SleepBody
import com.valrevo.main.bean.SpoBody
import com.valrevo.main.bean.StepsBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.state.bean.SpoDbItem
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger
import network.DataRepository
import user.session.UserSession

/**
 * Stores what the watch syncs in the local database, one row per day (night, workout): a record
 * synced again replaces the one kept. history: the record comes from the watch's history. A
 * logged-in user's health data goes to the server too (a failed upload is logged; the data stays).
 */
class DeviceDataModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {
    /**
     * Both handles are created on first use and then shared by every save.
     */
    private val db by lazy { getDatabase(AppDatabase::class.java) }

    private val api by lazy { createService(app.api.ApiService::class.java) }

    /**
     * The local write completes before the upload starts, so a skipped or failed upload never
     * costs the stored row.
     */
    suspend fun saveSteps(bean: DBStepsBean, history: Boolean) {
        withContext(Dispatchers.IO) { db.stepsDao.save(bean) }
        upload { api.saveSteps(listOf(StepsBody.of(bean))) }
    }

    suspend fun saveSleep(bean: DBSleepBean, history: Boolean) {
        withContext(Dispatchers.IO) { db.sleepDao.save(bean) }
        upload { api.saveSlumberSync(listOf(SleepBody.of(bean))) }
    }

    suspend fun saveSpo2(bean: DBSpoBean, history: Boolean) {
        withContext(Dispatchers.IO) { db.spoDao.save(bean) }
        upload { api.saveBloodOxygen(listOf(SpoBody.of(bean))) }
    }

    suspend fun saveHeartRate(bean: DBHeartBean, history: Boolean) {
        withContext(Dispatchers.IO) { db.heartDao.save(bean) }
        upload { api.saveHeartRatesSync(listOf(HeartRateBody.of(bean))) }
    }

    suspend fun saveStress(bean: DBStressBean) {
        withContext(Dispatchers.IO) { db.stressDao.save(bean) }
        upload { api.saveStress(listOf(SaveStressRequest.of(bean))) }
    }

    /**
     * Visitors make no request at all; for everyone else any Exception from the request is logged
     * and swallowed, so the save call itself does not fail.
     */
    private suspend fun upload(request: suspend () -> Unit) {
        if (UserSession.loginType == UserSession.VISITOR_TYPE) return
        try {
            request()
        } catch (e: Exception) {
            Logger.w("upload failed: $e")
        }
    }

    suspend fun saveSportRecord(bean: DBSportRecordBean) = withContext(Dispatchers.IO) { db.sportRecordDao.save(bean) }

    /** Adds a reading taken now to today's SpO2 of the current watch. */
    suspend fun saveRealtimeSpo2(userId: Long, accountId: Long, value: Int) = withContext(Dispatchers.IO) {
        val deviceId = UserSession.deviceId
        val now = Calendar.getInstance()
        val year = now[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so March gives 2 and is stored as 3.
        val month = now[Calendar.MONTH] + 1
        val day = now[Calendar.DAY_OF_MONTH]
        val bean = db.spoDao.get(userId, deviceId, year, month, day)
            ?: DBSpoBean(userId = userId, device_id = deviceId, year = year, month = month, day = day)
        // The reading's time is stored in seconds, e.g. 1700000000123 ms becomes 1700000000; a row
        // with no list yet gets a new one.
        bean.recordList = (bean.recordList ?: mutableListOf()).apply { add(SpoDbItem(now.timeInMillis / 1000, value)) }
        db.spoDao.save(bean)
    }
}
