package com.valrevo.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One day of heart rate: the first reading at minute_offset (minutes from midnight), each next one
 * offset minutes after the one before.
 */
@Entity(tableName = "heart", indices = [Index(value = ["userId", "deviceId", "year", "month", "day"], unique = true)])
data class DBHeartBean(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var userId: Long = 0L,
    var deviceId: Long = 0L,
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    var minute_offset: Int = 0,
    var recordList: List<HeartItem>? = null,
)

/** One heart-rate reading (bpm), offset minutes after the one before. */
data class HeartItem(var data: Int = 0, var offset: Int = 0)
