package com.valrevo.device

/**
 * An alarm: sort is its id on the watch, repeat the week days (bit 0 Monday ... bit 6 Sunday).
 */
data class AlarmEntity(
    var sort: Int = 0,
    var isShow: Boolean = true,
    var type: Int = 0,
    var hour: Int = 0,
    var minute: Int = 0,
    var repeat: Int = 0,
)
