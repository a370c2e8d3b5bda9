package com.valrevo.device.bean

/**
 * The message-notification setting as configNewMessageNotify sends it. No caller reads or sets its fields yet.
 */
class RemindMessageBody
