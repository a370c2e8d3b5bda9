package com.valrevo.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.valrevo.state.bean.StepsRecord

/**
 * One day of activity: steps, distance (m), calories (kcal), active minutes, stand count and the
 * hourly records. One row per user, device and day.
 */
@Entity(tableName = "steps", indices = [Index(value = ["userId", "device_id", "year", "month", "day"], unique = true)])
data class DBStepsBean(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var userId: Long = 0L,
    var device_id: Long = 0L,
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    var step: Int = 0,
    var distance: Int = 0,
    var cal: Int = 0,
    var duration: Int = 0,
    var standNum: Int = 0,
    var recordList: List<StepsRecord>? = null,
)
