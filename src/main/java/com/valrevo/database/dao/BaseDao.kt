package com.valrevo.database.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Writes shared by the DAOs. save replaces the row that has the same unique key (the same day,
 * night or workout), so a record synced twice is stored once.
 */
interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(bean: T): Long

    @Update
    fun update(bean: T)

    @Delete
    fun delete(bean: T)
}
