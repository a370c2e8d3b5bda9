/*
 * One SpO2 row per user, device and day, enforced by DBSpoBean's unique index. Both queries filter
 * on the device_id column.
 */
package com.valrevo.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valrevo.database.entities.DBSpoBean

@Dao
interface SpoDao : BaseDao<DBSpoBean> {
    /**
     * Null when that day has no row. Otherwise it returns the single row the unique index allows.
     */
    @Query("SELECT * FROM spo WHERE userId = :userId AND device_id = :deviceId AND year = :year AND month = :month AND day = :day")
    fun get(userId: Long, deviceId: Long, year: Int, month: Int, day: Int): DBSpoBean?

    /** The days from..to (yyyyMMdd as a number), in order. */
    @Query("SELECT * FROM spo WHERE userId = :userId AND device_id = :deviceId AND (year * 10000 + month * 100 + day) BETWEEN :from AND :to ORDER BY year, month, day")
    fun getRange(userId: Long, deviceId: Long, from: Int, to: Int): List<DBSpoBean>
}
