/*
 * Cycle rows per user, keyed and sorted by the text menstrualStartDate.
 */
package com.valrevo.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valrevo.database.entities.DBValbeTor

@Dao
interface ValbeTorDao : BaseDao<DBValbeTor> {
    /**
     * The date must equal the stored text exactly, and queryAll sorts as text.
     */
    @Query("SELECT * FROM valbetor WHERE userId = :userId AND menstrualStartDate = :date")
    fun queryByDate(userId: Long, date: String): DBValbeTor?

    @Query("SELECT * FROM valbetor WHERE userId = :userId ORDER BY menstrualStartDate")
    fun queryAll(userId: Long): List<DBValbeTor>
}
