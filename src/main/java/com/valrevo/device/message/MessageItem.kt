package com.valrevo.device.message

/**
 * An app whose notifications the watch can show (getAppMessageList). No caller reads or sets its fields yet.
 */
class MessageItem
