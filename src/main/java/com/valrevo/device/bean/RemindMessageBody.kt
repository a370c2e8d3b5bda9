package com.valrevo.device.bean

/**
 * The message-notification setting as configNewMessageNotify sends it: whether the app of
 * packageName shows its notifications on the user's watch (on 1).
 */
data class RemindMessageBody(var userId: Long = 0L, var deviceId: Long = 0L, var packageName: String = "", var on: Int = 0)
