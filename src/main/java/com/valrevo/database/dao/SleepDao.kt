/*
 * Sleep rows are found by uniqueId, built by DBSleepBean.genUniqueId. For user 7 and device 2, the
 * key is "7_2_<year>_<month>_<day>".
 */
package com.valrevo.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valrevo.database.entities.DBSleepBean

@Dao
interface SleepDao : BaseDao<DBSleepBean> {
    /**
     * Null when no night is stored for that key; the unique index allows at most one.
     */
    @Query("SELECT * FROM sleep WHERE uniqueId = :uniqueId")
    fun get(uniqueId: String): DBSleepBean?

    /** The days from..to (yyyyMMdd as a number), in order. */
    @Query("SELECT * FROM sleep WHERE userId = :userId AND device_id = :deviceId AND (year * 10000 + month * 100 + day) BETWEEN :from AND :to ORDER BY year, month, day")
    fun getRange(userId: Long, deviceId: Long, from: Int, to: Int): List<DBSleepBean>
}
