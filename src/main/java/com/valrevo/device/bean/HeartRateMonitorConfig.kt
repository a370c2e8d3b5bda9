package com.valrevo.device.bean

/**
 * All-day heart-rate measuring: every interval minutes while heart_on is 1.
 */
data class HeartRateMonitorConfig(var interval: Int = 10, var heart_on: Int = 0)
