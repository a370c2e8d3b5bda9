package com.valrevo.device.message

/**
 * An app whose notifications the watch can show (getAppMessageList): its name and package.
 */
data class MessageItem(var name: String? = null, var packageName: String = "")
