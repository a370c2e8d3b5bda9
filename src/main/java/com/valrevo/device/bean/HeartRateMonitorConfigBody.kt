package com.valrevo.device.bean

/**
 * The heart-rate monitor setting of the user's watch as configHeartMonitor sends it (the fields of
 * HeartRateMonitorConfig).
 */
data class HeartRateMonitorConfigBody(
    var userId: Long = 0L,
    var deviceId: Long = 0L,
    var heart_on: Int = 0,
    var interval: Int = 10,
    var range_on: Int = 0,
    var max_heart: Int = 160,
    var min_heart: Int = 40,
)
