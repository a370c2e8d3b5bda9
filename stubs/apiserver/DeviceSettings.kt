/*
 * Stands in for the app's HTTP server (part of ApiServer): the settings users keep for their
 * watches (call reminder, reminders, monitors, notifications) and their alarms.
 */
package apiserver

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/** Each user's watch settings, by the watch (its device id, or the sign the call reminder names it by). */
class DeviceSettings(server: ApiServer) {
    /** account id -> watch -> setting ("config", "drinking", "sedentary", "heartRate", "message") -> fields as sent. */
    val settings = ConcurrentHashMap<Long, ConcurrentHashMap<String, ConcurrentHashMap<String, Map<String, String>>>>()

    /** Each user's alarms, each with the id the server gave it. */
    val alarms = ConcurrentHashMap<Long, CopyOnWriteArrayList<MutableMap<String, String>>>()
    private val alarmIds = AtomicLong(1)

    fun of(accountId: Long, watch: String) = settings.getOrPut(accountId) { ConcurrentHashMap() }.getOrPut(watch) { ConcurrentHashMap() }

    init {
        val routes = server.routes
        listOf("deviceConfig" to "config", "configNewWaterNotify" to "drinking", "configSedentary" to "sedentary",
            "configHeartMonitor" to "heartRate", "configNewMessageNotify" to "message").forEach { (path, name) ->
            routes["POST api/device/$path"] = { call ->
                val fields = call.fields()
                val watch = fields["deviceId"] ?: fields["sign"] ?: throw ApiError(400, "deviceId is missing.")
                of(call.user.id, watch).merge(name, fields) { old, new -> old + new }
                null
            }
        }
        routes["GET api/device/getDeviceConfig/{userId}/{deviceId}"] = { call ->
            of(call.user.id, call.require("deviceId")).values.fold(emptyMap<String, String>()) { all, it -> all + it }
        }
        routes["POST api/device/addAlarms"] = { call ->
            call.fields().toMutableMap().also {
                it["id"] = alarmIds.getAndIncrement().toString()
                alarms.getOrPut(call.user.id) { CopyOnWriteArrayList() }.add(it)
            }
        }
        routes["POST api/device/updateAlarms"] = { call ->
            val alarm = alarms[call.user.id]?.firstOrNull { it["id"] == call.require("id") } ?: throw ApiError(404, "No such alarm.")
            alarm.putAll(call.fields())
            null
        }
        routes["POST api/device/delAlarms"] = { call ->
            alarms[call.user.id]?.removeIf { it["id"] == call.require("alarmId") }
            null
        }
        routes["GET api/device/getAramsList/{userId}/{deviceId}"] = { call ->
            alarms[call.user.id].orEmpty().filter { it["deviceId"] == call.require("deviceId") }
        }
    }
}
