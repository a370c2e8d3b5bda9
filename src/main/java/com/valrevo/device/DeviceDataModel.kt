package com.valrevo.device

import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.state.bean.SpoDbItem
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiService
import user.session.UserSession

/**
 * Stores what the watch syncs in the local database, one row per day (night, workout): a record
 * synced again replaces the one kept. history: the record comes from the watch's history.
 */
class DeviceDataModel @Inject constructor(dataRepository: ApiService) : BaseModel(dataRepository) {
    private val db by lazy { getDatabase(AppDatabase::class.java) }

    suspend fun saveSteps(bean: DBStepsBean, history: Boolean) = withContext(Dispatchers.IO) { db.stepsDao.save(bean) }

    suspend fun saveSleep(bean: DBSleepBean, history: Boolean) = withContext(Dispatchers.IO) { db.sleepDao.save(bean) }

    suspend fun saveSpo2(bean: DBSpoBean, history: Boolean) = withContext(Dispatchers.IO) { db.spoDao.save(bean) }

    suspend fun saveHeartRate(bean: DBHeartBean, history: Boolean) = withContext(Dispatchers.IO) { db.heartDao.save(bean) }

    suspend fun saveSportRecord(bean: DBSportRecordBean) = withContext(Dispatchers.IO) { db.sportRecordDao.save(bean) }

    /** Adds a reading taken now to today's SpO2 of the current watch. */
    suspend fun saveRealtimeSpo2(userId: Long, accountId: Long, value: Int) = withContext(Dispatchers.IO) {
        val deviceId = UserSession.deviceId
        val now = Calendar.getInstance()
        val year = now[Calendar.YEAR]
        val month = now[Calendar.MONTH] + 1
        val day = now[Calendar.DAY_OF_MONTH]
        val bean = db.spoDao.get(userId, deviceId, year, month, day)
            ?: DBSpoBean(userId = userId, device_id = deviceId, year = year, month = month, day = day)
        bean.recordList = (bean.recordList ?: mutableListOf()).apply { add(SpoDbItem(now.timeInMillis / 1000, value)) }
        db.spoDao.save(bean)
    }
}
