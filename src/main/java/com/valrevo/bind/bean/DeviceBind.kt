package com.valrevo.bind.bean

/**
 * The server's record of a bound device (bindDevice, checkDeviceSerialNumber): its id.
 */
data class DeviceBind(var id: Long = 0L)
