package com.valrevo.device.bean

/**
 * The watch display time (seconds the screen stays on) as configDeviceDisplayTime sends it.
 */
data class DisplayTimeBody(var userId: Long = 0L, var deviceId: Long = 0L, var displayTime: Int = 0)
