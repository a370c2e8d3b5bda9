/*
 * A do-not-disturb window, off by default, from 22:00 to 07:00.
 */
package com.valrevo.device.bean

data class NotDisturbConfig(
    var isOn: Boolean = false,
    var startHour: Int = 22,
    var startMinute: Int = 0,
    var endHour: Int = 7,
    var endMinute: Int = 0,
)
