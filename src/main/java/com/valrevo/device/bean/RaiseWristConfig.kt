package com.valrevo.device.bean

/**
 * Raise to wake (on 1), only between startTime and endTime ("HH:mm") when both are set.
 */
data class RaiseWristConfig(
    var on: Int = 0,
    var startTime: String? = null,
    var endTime: String? = null,
    var startHour: Int = 0,
    var startMinute: Int = 0,
    var endHour: Int = 0,
    var endMinute: Int = 0,
) {
    val isOn: Boolean get() = on == 1
}
