package com.valrevo.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.valrevo.state.bean.SpoDbItem

/**
 * One day of SpO2 readings.
 */
@Entity(tableName = "spo", indices = [Index(value = ["userId", "device_id", "year", "month", "day"], unique = true)])
data class DBSpoBean(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var userId: Long = 0L,
    var device_id: Long = 0L,
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    var recordList: MutableList<SpoDbItem>? = null,
)
