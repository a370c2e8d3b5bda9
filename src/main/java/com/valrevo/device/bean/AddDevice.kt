package com.valrevo.device.bean

/**
 * The "add a watch" row of the device list.
 */
object AddDevice
