package com.valrevo.device

/**
 * An alarm of the watch: sort is its id on the watch, repeat holds the on/off flag (bit 0) and
 * the weekdays (bits 1-7).
 */
data class AlarmEntity(
    var sort: Int = 0,
    var isShow: Boolean = true,
    var type: Int = 0,
    var hour: Int = 0,
    var minute: Int = 0,
    var repeat: Int = 0,
)
