package com.valrevo.device.bean

/**
 * The not-disturb setting as configNotDisturb sends it: on (1) and its times ("HH:mm").
 */
data class NotDisturbConfigBody(
    var userId: Long = 0L,
    var deviceId: Long = 0L,
    var on: Int = 0,
    var startTime: String = "",
    var endTime: String = "",
)
