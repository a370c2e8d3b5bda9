package com.valrevo.device.bean

import com.valrevo.device.quickreply.bean.QuickReply

/**
 * The settings of a device that the app keeps and sends to the watch when it connects.
 */
data class DeviceConfig(
    var userId: Long = 0L,
    var deviceId: Long = 0L,
    var capability: Capability? = null,
    var remindCall: Int = 0,
    var remindDrinking: RemindDrinking? = null,
    var remindSedentary: RemindSedentary? = null,
    var heartRateMonitor: HeartRateMonitorConfig? = null,
    var quickReplies: List<QuickReply>? = null,
) {
    companion object {
        fun getDefaultConfig(userId: Long, deviceId: Long) = DeviceConfig(userId, deviceId)
    }
}
