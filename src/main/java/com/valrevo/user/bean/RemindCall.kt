package com.valrevo.user.bean

/**
 * The call-reminder switch of a device (configRemindCall); enable: 1 on, 0 off.
 */
data class RemindCall(var userId: Long = 0L, var sign: String? = null, var enable: Int = 0)
