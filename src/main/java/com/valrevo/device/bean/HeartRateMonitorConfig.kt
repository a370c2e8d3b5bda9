package com.valrevo.device.bean

/**
 * All-day heart-rate measuring: every interval minutes while heart_on is 1; while range_on is 1
 * the watch alarms outside min_heart..max_heart.
 */
data class HeartRateMonitorConfig(
    var interval: Int = 10,
    var heart_on: Int = 0,
    var range_on: Int = 0,
    var max_heart: Int = 160,
    var min_heart: Int = 40,
)
