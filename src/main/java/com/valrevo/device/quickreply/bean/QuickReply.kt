package com.valrevo.device.quickreply.bean

/**
 * A reply the watch offers to a call or message, at index.
 */
data class QuickReply(var index: Int = 0, var msgContent: String = "")
