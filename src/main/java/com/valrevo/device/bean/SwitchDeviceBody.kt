package com.valrevo.device.bean

/**
 * The device to switch to, as connectDevice sends it: the user and the watch that becomes current.
 */
class SwitchDeviceBody(var userId: Long = 0L, var deviceId: Long = 0L)
