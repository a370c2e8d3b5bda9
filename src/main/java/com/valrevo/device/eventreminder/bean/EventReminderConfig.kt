package com.valrevo.device.eventreminder.bean

import com.valrevo.device.IData

/**
 * The event reminders kept on the watch.
 */
class EventReminderConfig(var eventItems: List<EventReminderInfo>?) : IData

/**
 * One reminder at eventDate ("yyyy/MM/dd") eventTime ("HH:mm"); eventRepeat 0 none, 1 daily,
 * 2 weekly, 3 monthly, 4 yearly; index is its id on the watch.
 */
data class EventReminderInfo(
    var eventTitle: String = "",
    var eventDate: String = "",
    var eventTime: String = "",
    var eventRepeat: Int = 0,
) {
    var index: Int = 0
}
