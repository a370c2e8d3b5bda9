package com.valrevo.device.bean

/**
 * An alarm as addAlarms/updateAlarms send it: id is the app's (the watch's slot, per device),
 * repeat holds the on/off flag (bit 0) and the weekdays (bits 1-7).
 */
data class AlarmBody(
    var id: Long = 0L,
    var userId: Long = 0L,
    var deviceId: Long = 0L,
    var hour: Int = 0,
    var minute: Int = 0,
    var repeat: Int = 0,
    var type: Int = 0,
)
