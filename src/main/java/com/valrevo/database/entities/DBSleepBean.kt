package com.valrevo.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One night of sleep, ending at end_time_hour:end_time_minute of the given day. One row per
 * uniqueId (user, device and day).
 */
@Entity(tableName = "sleep", indices = [Index(value = ["uniqueId"], unique = true)])
data class DBSleepBean(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var uniqueId: String = "",
    var userId: Long = 0L,
    var device_id: Long = 0L,
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    var total_minute: Int = 0,
    var end_time_hour: Int = 0,
    var end_time_minute: Int = 0,
    var recordList: List<SleepItem>? = null,
) {
    companion object {
        fun genUniqueId(userId: Long, deviceId: Long, year: Int, month: Int, day: Int) =
            "${userId}_${deviceId}_${year}_${month}_$day"
    }
}

/** One sleep stage and how long it lasted. */
data class SleepItem(var sleep_status: Int = 0, var duration_minutes: Int = 0)
