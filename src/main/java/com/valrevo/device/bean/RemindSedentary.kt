package com.valrevo.device.bean

/**
 * The sedentary reminder (on 1) between startTime and endTime ("HH:mm"), except the noon break
 * noon_start..noon_end while noon_on is 1.
 */
data class RemindSedentary(
    var on: Int = 0,
    var startTime: String? = null,
    var endTime: String? = null,
    var noon_start: String? = null,
    var noon_end: String? = null,
    var noon_on: Int = 0,
)
