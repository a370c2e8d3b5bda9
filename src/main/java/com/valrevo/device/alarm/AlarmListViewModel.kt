package com.valrevo.device.alarm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.valrevo.device.AlarmEntity
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.bean.AlarmBody
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject
import user.session.UserSession

/**
 * The watch's alarms: read from the watch, changed there (the watch takes the whole list) and
 * then kept on the server too. Edit mode collects deletes until they are committed.
 */
class AlarmListViewModel @Inject constructor(application: Application, model: DeviceStateModel) :
    BaseViewModel<DeviceStateModel>(application, model) {

    private val watch get() = DeviceManager.getInstance(getApplication())
    private val api by lazy { model.createService(ApiService::class.java) }
    private val alarmList = MutableLiveData<List<AlarmEntity>?>()

    /** Every slot the watch has (hidden ones included), as last set or read. */
    private var alarms = listOf<AlarmEntity>()
    private val deleted = mutableSetOf<Int>()

    fun getAlarmList(): LiveData<List<AlarmEntity>?> = alarmList

    fun getMaxAlarmCount() = MAX_ALARMS

    fun canAddAlarm() = alarms.count { it.isShow } < MAX_ALARMS

    /** Reads the alarms from the watch. */
    fun syncAlarms(done: (Boolean) -> Unit) = watch.getAlarms { list ->
        alarms = list
        alarmList.postValue(list)
        done(true)
    }

    /** A new alarm in the first free slot. */
    fun addAlarm(time: String, repeat: Int, type: Int, done: (Boolean) -> Unit) {
        val sort = (0 until MAX_ALARMS).first { slot -> alarms.none { it.sort == slot && it.isShow } }
        val alarm = AlarmEntity(sort, true, type, hour(time), minute(time), repeat)
        send(alarms.filter { it.sort != sort } + alarm, done) { api.addAlarms(body(alarm)) }
    }

    fun updateAlarm(sort: Int, time: String, repeat: Int, type: Int, done: (Boolean) -> Unit) {
        val alarm = AlarmEntity(sort, true, type, hour(time), minute(time), repeat)
        send(alarms.map { if (it.sort == sort) alarm else it }, done) { api.updateAlarms(body(alarm)) }
    }

    /** Turns the alarm (by its sort) on or off: bit 0 of repeat. */
    fun setAlarmEnabled(sort: Int, enabled: Boolean, done: (Boolean) -> Unit) {
        val alarm = alarms.firstOrNull { it.sort == sort }?.let { it.copy(repeat = if (enabled) it.repeat or 1 else it.repeat and 1.inv()) } ?: return
        send(alarms.map { if (it.sort == sort) alarm else it }, done) { api.updateAlarms(body(alarm)) }
    }

    /** Marks the alarm for deletion; the list shows it gone until the edit is committed or cancelled. */
    fun deleteAlarm(sort: Int) {
        deleted += sort
        alarmList.value = alarms.filter { it.sort !in deleted }
    }

    fun cancelEdit() {
        deleted.clear()
        alarmList.value = alarms
    }

    fun commitDeletes(done: (Boolean) -> Unit) {
        val gone = deleted.toSet()
        send(alarms.filter { it.sort !in gone }, { ok -> if (ok) deleted.clear(); done(ok) }) {
            gone.forEach { api.delAlarm(alarmId(it)) }
        }
    }

    /** Sends the whole list to the watch; once it took it, the list shows and the server is told. */
    private fun send(list: List<AlarmEntity>, done: (Boolean) -> Unit, save: suspend () -> Unit) =
        watch.setAlarms(list) { ok ->
            if (ok) {
                alarms = list
                alarmList.postValue(list)
                launchRequest { save() }
            }
            done(ok)
        }

    private fun body(alarm: AlarmEntity) = AlarmBody(alarmId(alarm.sort), UserSession.userId, model.deviceId,
        alarm.hour, alarm.minute, alarm.repeat, alarm.type)

    /** The server's id of the alarm: the watch's slot, unique per device. */
    private fun alarmId(sort: Int) = model.deviceId * 100 + sort

    private fun hour(time: String) = time.substringBefore(":").toInt()

    private fun minute(time: String) = time.substringAfter(":").toInt()

    companion object {
        const val MAX_ALARMS = 5
    }
}
