package com.valrevo.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valrevo.database.entities.DBSleepBean

@Dao
interface SleepDao : BaseDao<DBSleepBean> {
    @Query("SELECT * FROM sleep WHERE uniqueId = :uniqueId")
    fun get(uniqueId: String): DBSleepBean?
}
