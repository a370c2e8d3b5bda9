package com.valrevo.device.bean

/**
 * The drink reminder (on 1): every interval minutes between startTime and endTime ("HH:mm"),
 * except the noon break noon_start..noon_end while noon_on is 1.
 */
data class RemindDrinking(
    var on: Int = 0,
    var startTime: String? = null,
    var endTime: String? = null,
    var startHour: Int = 0,
    var startMinute: Int = 0,
    var endHour: Int = 0,
    var endMinute: Int = 0,
    var interval: Int = 60,
    var noon_start: String? = null,
    var noon_end: String? = null,
    var noon_on: Int = 0,
)
