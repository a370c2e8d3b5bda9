/*
 * Reads one day of watch data from the local database for a given user and device. Each query runs
 * on the IO dispatcher through io. Steps, heart, spo and stress rows are looked up by year, month
 * and day. Sleep is looked up by an id built from the same parts, and workouts by user alone.
 */
package com.valrevo.state

import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean
import com.valrevo.mvvm.base.BaseModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.DataRepository

/**
 * What the watch synced for one day of the user's current watch, from the local database.
 */
class StateModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {
    private val db by lazy { getDatabase(AppDatabase::class.java) }

    /**
     * Returns null when no row matches that day.
     */
    suspend fun steps(userId: Long, deviceId: Long, day: LocalDate): DBStepsBean? = io {
        db.stepsDao.get(userId, deviceId, day.year, day.monthValue, day.dayOfMonth)
    }

    /** The night that ended on the day. */
    suspend fun sleep(userId: Long, deviceId: Long, day: LocalDate): DBSleepBean? = io {
        // The id is built by genUniqueId from the same user, device and date parts, so only a row
        // stored under that id is found.
        db.sleepDao.get(DBSleepBean.genUniqueId(userId, deviceId, day.year, day.monthValue, day.dayOfMonth))
    }

    suspend fun heart(userId: Long, deviceId: Long, day: LocalDate): DBHeartBean? = io {
        db.heartDao.get(userId, deviceId, day.year, day.monthValue, day.dayOfMonth)
    }

    suspend fun spo(userId: Long, deviceId: Long, day: LocalDate): DBSpoBean? = io {
        db.spoDao.get(userId, deviceId, day.year, day.monthValue, day.dayOfMonth)
    }

    suspend fun stress(userId: Long, deviceId: Long, day: LocalDate): DBStressBean? = io {
        db.stressDao.get(userId, deviceId, day.year, day.monthValue, day.dayOfMonth)
    }

    /** The user's latest workouts, newest first. */
    suspend fun sportRecords(userId: Long, count: Int): List<DBSportRecordBean> = io {
        // Loads every record of the user, then keeps the first count of the list getAll returns.
        db.sportRecordDao.getAll(userId).take(count)
    }

    /**
     * Moves each blocking database call off the caller's thread and returns its result.
     */
    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }
}
