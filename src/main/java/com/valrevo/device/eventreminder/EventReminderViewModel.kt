package com.valrevo.device.eventreminder

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.deepblu.deeprio.R
import com.valrevo.device.IData
import com.valrevo.device.eventreminder.bean.EventReminderConfig
import com.valrevo.device.eventreminder.bean.EventReminderInfo
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import ext.showToast
import javax.inject.Inject

/**
 * The event reminders the watch keeps: read from it, and each change sent to it whole (each
 * numbered by its place); the list shows what the watch took.
 */
open class EventReminderViewModel @Inject constructor(application: Application, model: EventReminderModel) :
    BaseViewModel<EventReminderModel>(application, model) {

    private val eventList = MutableLiveData<List<EventReminderInfo>>()
    val events: LiveData<List<EventReminderInfo>> = eventList

    fun getEventList(): List<EventReminderInfo> = eventList.value.orEmpty()

    fun loadEvents() = DeviceManager.getInstance(getApplication()).subscribe(IData.Cmd.EventReminder) { data ->
        eventList.postValue((data as? EventReminderConfig)?.eventItems.orEmpty())
    }

    fun addEvent(content: String, date: String, time: String, repeat: Int) =
        send(getEventList() + EventReminderInfo(content, date, time, repeat))

    /** Replaces the reminder at place dataId (one not in the list changes nothing). */
    fun updateEvent(dataId: Int, content: String, date: String, time: String, repeat: Int) =
        send(getEventList().mapIndexed { i, info -> if (i == dataId) EventReminderInfo(content, date, time, repeat) else info })

    fun deleteEvent(info: EventReminderInfo) = send(getEventList() - info)

    private fun send(list: List<EventReminderInfo>) {
        list.forEachIndexed { i, info -> info.index = i }
        DeviceManager.getInstance(getApplication()).sendData(EventReminderConfig(list)) { ok ->
            if (ok) eventList.postValue(list) else getApplication<Application>().showToast(R.string.toast_set_error)
        }
    }
}
