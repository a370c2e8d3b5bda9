package com.valrevo.device.bean

/**
 * The sedentary reminder as configSedentary sends it for the user's watch: on 1 from startTime to
 * endTime ("HH:mm"), with the noon break while noonOn is 1.
 */
data class RemindSedentaryBody(
    var userId: Long = 0L,
    var deviceId: Long = 0L,
    var on: Int = 0,
    var startTime: String? = null,
    var endTime: String? = null,
    var noonOn: Int = 0,
    var noonStart: String? = null,
    var noonEnd: String? = null,
)
