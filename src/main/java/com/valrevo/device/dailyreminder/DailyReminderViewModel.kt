package com.valrevo.device.dailyreminder

import android.app.Application
import com.valrevo.device.eventreminder.EventReminderModel
import com.valrevo.device.eventreminder.EventReminderViewModel
import javax.inject.Inject

/** The daily reminders' view model: the watch's event reminders. */
class DailyReminderViewModel @Inject constructor(application: Application, model: EventReminderModel) :
    EventReminderViewModel(application, model)
