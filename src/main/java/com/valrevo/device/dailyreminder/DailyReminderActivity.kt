package com.valrevo.device.dailyreminder

import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.device.eventreminder.EventReminderActivity

/**
 * The device tab's daily reminders: the reminders the watch keeps by day and time (its event
 * reminders, each once or every day, week, month or year), on DailyReminderViewModel.
 */
@Route(path = "/device_daily_reminder/activity")
class DailyReminderActivity : EventReminderActivity() {
    override fun createViewModel() = obtainViewModel(DailyReminderViewModel::class.java)
}
