package com.valrevo.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.valrevo.state.bean.StressDbItem

/**
 * One day of stress readings.
 */
@Entity(tableName = "stress", indices = [Index(value = ["userId", "device_id", "year", "month", "day"], unique = true)])
data class DBStressBean(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var userId: Long = 0L,
    var device_id: Long = 0L,
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    var recordList: MutableList<StressDbItem>? = null,
)
