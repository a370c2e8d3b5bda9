package com.valrevo.main.bean

/**
 * A sport record as saveSportRecords uploads it: the fields of DBSportRecordBean (start_time and
 * duration in s, distance in m), JSON fields as strings.
 */
class SportRecordBody(
    var type: Int = 0,
    var device_id: Long = 0L,
    var start_time: Long = 0L,
    var duration: Int = 0,
    var distance: Long = 0L,
    var calories: Float = 0f,
    var steps: Int = 0,
    var avg_heart_rate: Int = 0,
    var heartRate: String? = null,
    var data: String? = null,
    var pacesPerKm: String? = null,
    var gps: String? = null,
)
