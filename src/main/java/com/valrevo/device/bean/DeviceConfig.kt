package com.valrevo.device.bean

/**
 * The settings of a user's device as the server mirrors them (getDeviceConfig).
 */
data class DeviceConfig(var userId: Long = 0L, var deviceId: Long = 0L) {

    companion object {
        /** The settings a newly bound device starts with. */
        fun getDefaultConfig(userId: Long, deviceId: Long) = DeviceConfig(userId, deviceId)
    }
}
