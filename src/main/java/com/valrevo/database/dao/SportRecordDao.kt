/*
 * Workout rows; getAll covers every device of the user.
 */
package com.valrevo.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valrevo.database.entities.DBSportRecordBean

@Dao
interface SportRecordDao : BaseDao<DBSportRecordBean> {
    @Query("SELECT * FROM sport_record WHERE id = :id")
    fun getData(id: Long): DBSportRecordBean

    /**
     * Newest first, since start_time is sorted descending.
     */
    @Query("SELECT * FROM sport_record WHERE userId = :userId ORDER BY start_time DESC")
    fun getAll(userId: Long): List<DBSportRecordBean>
}
