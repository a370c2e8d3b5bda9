package com.valrevo.device.bean

/**
 * The current watch's row of the device list: its name, its state in words and its picture.
 */
data class CurrentDevice(var name: String?, var showText: String?, var imgUrl: String?, var deviceId: Long = 0L)
