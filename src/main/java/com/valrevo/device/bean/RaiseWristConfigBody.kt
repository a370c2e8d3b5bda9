package com.valrevo.device.bean

/**
 * The raise-wrist setting as configRaiseWrist sends it: on (1), and the time range ("HH:mm") if any.
 */
data class RaiseWristConfigBody(
    var userId: Long = 0L,
    var deviceId: Long = 0L,
    var on: Int = 0,
    var startTime: String? = null,
    var endTime: String? = null,
)
