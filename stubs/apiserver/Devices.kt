/*
 * Stands in for the app's HTTP server (part of ApiServer): the watch products it sells, the
 * watches bound to each account, their function configs, the settings the app keeps for them and
 * the bind help pages; the weather and cities, and the firmware it offers.
 */
package apiserver

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs
import kotlin.math.roundToInt

/** A watch bound to an account, as getBindDeviceList answers it; settings holds what the app sent for it, by field name. */
class BoundDevice(val id: Long, val userId: Long, var name: String, val mac: String, val type: String, var sn: String) {
    var mode: String? = null
    var firmwareVersion: String? = null
    val settings = ConcurrentHashMap<String, String>()

    /** The alarms the app keeps for it, by the app's id. */
    val alarms = java.util.concurrent.CopyOnWriteArrayList<HashMap<String, String>>()
}

class Devices(private val server: ApiServer) {
    private val ids = AtomicLong(0)

    /** The product series (name) and their watches: SDK, name, model type, advertised name prefix, product id. */
    val series = listOf(
        mapOf("name" to "TG", "products" to listOf(product("TG", "TG Watch", "TG01", "TG", "257"))),
        mapOf("name" to "Deeprio", "products" to listOf(product("ZH", "Deeprio Vidaa", "Deeprio_Vidaa", "Deeprio", "513"))),
    )
    private val products get() = series.flatMap { it.getValue("products") as List<*> }.map { it as Map<*, *> }

    /** Each product type's function config (configTxt). */
    val functionConfigs = mapOf(
        "TG01" to """{"weather":true,"dial":true,"womenHealth":true}""",
        "Deeprio_Vidaa" to """{"weather":true,"dial":false}""",
    )

    /** The apps whose notifications a watch can show: package, name. */
    val messageApps = listOf("com.whatsapp" to "WhatsApp", "com.facebook.orca" to "Messenger", "jp.naver.line.android" to "LINE",
        "com.tencent.mm" to "WeChat", "org.telegram.messenger" to "Telegram", "com.google.android.gm" to "Gmail")

    /** The bound watches, by id; and each user's current one. */
    val bound = ConcurrentHashMap<Long, BoundDevice>()
    val current = ConcurrentHashMap<Long, Long>()

    /** The cities the weather is known for: name, latitude, longitude, weather type, °C now/min/max. */
    class City(val name: String, val lat: Double, val lon: Double, val type: Int, val temp: Int, val min: Int, val max: Int)

    val cities = listOf(
        City("Beijing", 39.9042, 116.4074, 1, 12, 4, 15), City("Shanghai", 31.2304, 121.4737, 2, 17, 13, 19),
        City("Shenzhen", 22.5431, 114.0579, 1, 24, 20, 27), City("London", 51.5072, -0.1276, 3, 9, 6, 11),
        City("New York", 40.7128, -74.0060, 2, 7, 2, 9), City("Sydney", -33.8688, 151.2093, 1, 22, 18, 26),
    )

    /** The firmware on offer: its version, notes and file (served under firmware/). */
    var firmwareVersion = "2.4.0"
    var firmwareNotes = "Better battery life; new watch faces."
    val firmware: ByteArray = ByteArray(64 * 1024) { (it % 251).toByte() }
    val firmwareName get() = "TG_$firmwareVersion.bin"

    init {
        server.files["firmware/$firmwareName"] = firmware
        val routes = server.routes
        routes["POST api/device/deviceConfig"] = { call -> mine(call).settings.putAll(call.fields()); null }
        routes["POST api/device/notDisturb"] = { call -> mine(call).settings.putAll(call.fields()); null }
        routes["POST api/device/configRaiseWrist"] = { call -> mine(call).settings.putAll(call.fields()); null }
        routes["POST api/device/configWeather"] = { call -> mine(call).settings.putAll(call.fields()); null }
        // the reminders and monitors: each setting's fields under its own name (drinking.on, ...)
        listOf("configNewWaterNotify" to "drinking", "configSedentary" to "sedentary", "configHeartMonitor" to "heartRate").forEach { (path, name) ->
            routes["POST api/device/$path"] = { call -> mine(call).settings.putAll(call.fields().mapKeys { "$name.${it.key}" }); null }
        }
        // which apps' notifications the watch shows: message.<package> = on
        routes["POST api/device/configNewMessageNotify"] = { call ->
            mine(call).settings["message." + call.require("packageName")] = call.require("on"); null
        }
        routes["GET api/device/getAppMessageList/{deviceType}"] = { messageApps.map { (pkg, name) -> mapOf("name" to name, "packageName" to pkg) } }
        routes["GET api/device/getDeviceConfig/{userId}/{deviceId}"] = { call -> mine(call).settings }
        // an alarm's id is the app's (one per alarm slot of the watch)
        routes["POST api/device/addAlarms"] = { call ->
            val alarm = HashMap(call.fields())
            mine(call).alarms.apply { removeIf { it["id"] == alarm["id"] } }.add(alarm)
            alarm
        }
        routes["POST api/device/updateAlarms"] = { call ->
            (mine(call).alarms.firstOrNull { it["id"] == call.require("id") } ?: throw ApiError(404, "No such alarm.")).putAll(call.fields())
            null
        }
        routes["POST api/device/delAlarms"] = { call ->
            bound.values.filter { it.userId == call.user.id }.forEach { device -> device.alarms.removeIf { it["id"] == call.require("alarmId") } }
            null
        }
        routes["GET api/device/getAramsList/{userId}/{deviceId}"] = { call -> mine(call).alarms }
        routes["GET api/appconfig/getChinaCity"] = {
            cities.take(3).map { mapOf("cityName" to it.name, "lat" to it.lat.toString(), "lon" to it.lon.toString()) }
        }
        routes["GET api/weather/getReverseCoding/{lat}/{lng}"] = { call -> mapOf("city" to nearest(call).name) }
        routes["GET api/weather/getWeather/{lat}/{lng}/{unit}"] = { call ->
            val city = nearest(call)
            val f = call.require("unit") == "1"
            fun t(c: Int) = if (f) (c * 9 / 5.0 + 32).roundToInt() else c
            mapOf("cityBean" to mapOf("city" to city.name), "type" to city.type,
                "temp" to t(city.temp), "minTemp" to t(city.min), "maxTemp" to t(city.max))
        }
        routes["POST api/ota/device/ota_upgrade"] = { call ->
            watchType(call)
            val current = call.require("version")
            if (compareVersions(current, firmwareVersion) >= 0) null
            else mapOf("fileName" to firmwareName, "fileVersion" to firmwareVersion, "desc" to firmwareNotes,
                "fileSize" to firmware.size, "unpackSize" to firmware.size * 2,
                "filePath" to "${server.url}firmware/$firmwareName", "isForceUpdate" to false)
        }
        routes["POST api/ota/downloadUpgradeMarker"] = { call ->
            mine(call).settings["ota_" + call.require("status")] = call.require("version"); null
        }
        routes["POST api/device/getAppDevice"] = { mapOf("list" to products) }
        routes["POST api/device/v2/getAppDevice"] = { mapOf("list" to series) }
        routes["POST api/device/getAppDeviceSdk"] = { call ->
            products.firstOrNull { it["type"] == call.require("type") } ?: throw ApiError(400, "Unknown watch type.")
        }
        routes["POST api/device/bindDevice"] = { call ->
            val user = call.user
            if (call.require("current_user_id").toLong() != user.id) throw ApiError(403, "Not your account.")
            val mac = call.require("mac")
            val sn = call.field("sn").orEmpty()
            checkFree(user.id, mac, sn)
            val device = bound.values.firstOrNull { it.userId == user.id && it.mac.equals(mac, true) }
                ?: BoundDevice(ids.incrementAndGet(), user.id, call.field("name").orEmpty(), mac, call.require("type"), sn)
            bound[device.id] = device
            current[user.id] = device.id
            mapOf("id" to device.id)
        }
        routes["POST api/device/checkDeviceSerialNumber"] = { call ->
            checkFree(null, call.require("mac"), call.require("sn"))
            watchType(call)
            mapOf("id" to 0)
        }
        routes["POST api/device/updateDeviceInfo"] = { call ->
            val device = own(call, call.require("deviceId").toLong())
            call.field("name")?.let { device.name = it }
            call.field("sn")?.let { device.sn = it }
            call.field("mode")?.let { device.mode = it }
            call.field("firmwareVersion")?.let { device.firmwareVersion = it }
            null
        }
        routes["GET api/device/unboundDevice/{userId}/{deviceId}"] = { call ->
            val device = own(call, call.require("deviceId").toLong())
            bound.remove(device.id)
            current.remove(device.userId, device.id)
            null
        }
        routes["GET api/device/getBindDeviceList/{userId}"] = { call ->
            val user = call.user
            bound.values.filter { it.userId == user.id }.sortedBy { it.id }
                .map { mapOf("id" to it.id, "name" to it.name, "mac" to it.mac, "type" to it.type, "sn" to it.sn) }
        }
        routes["POST api/device/v2/connectDevice"] = { call ->
            val device = own(call, call.require("deviceId").toLong())
            current[device.userId] = device.id
            null
        }
        routes["POST api/function/getFunctionConfig"] = { call ->
            mapOf("configTxt" to functionConfigs[watchType(call)])
        }
        routes["GET api/comm/help/v2/getDeviceBindingHelp/{deviceType}"] = { call ->
            val type = watchType(call)
            server.files["pages/help/$type.html"] = ("<html><body><h1>Watch help</h1><p>Binding a $type: keep the watch charged " +
                "and near the phone, turn Bluetooth on, and confirm on the watch when it asks.</p></body></html>").toByteArray()
            "${server.url}pages/help/$type.html"
        }
        // The pages on keeping the app running in the background: for all Android phones, and a watch type's.
        routes["GET api/comm/help/androidBackgroundProtect"] = { keepAlivePage("android", "Android phones") }
        routes["GET api/comm/help/getBackgroundProtect/{deviceType}"] = { call ->
            val type = watchType(call)
            keepAlivePage(type, "the $type")
        }
        routes["GET api/comm/getDeviceBindExceptionPage/{errorType}"] = { call ->
            val type = call.require("errorType").toInt()
            val text = when (type) {
                2 -> "<p>Bluetooth is off: turn it on and try again.</p>"
                3 -> "<p>The watch was not found: wake it and keep it near the phone.</p>"
                4 -> "<p>The watch did not connect: restart it and try again.</p>"
                5 -> "<p>The watch could not be registered: check the network, or unbind it from the other account.</p>"
                6 -> "<p>The watch refused the binding: reset the watch, or unbind it from the other phone.</p>"
                else -> "<p>The binding failed: try again.</p>"
            }
            server.files["pages/bind_error/$type.html"] = "<html><body>$text</body></html>".toByteArray()
            "${server.url}pages/bind_error/$type.html"
        }
    }

    /** The watch type a call names (deviceType): one the server has a function config for, or 400. */
    fun watchType(call: Call): String =
        call.require("deviceType").also { if (functionConfigs[it] == null) throw ApiError(400, "Unknown watch type.") }

    private fun keepAlivePage(name: String, what: String): String {
        server.files["pages/keep_alive/$name.html"] = ("<html><body><h1>Keep the app running</h1><p>For $what: in the phone's " +
            "settings, open Apps, choose the app, set Battery to Unrestricted and allow it to start by itself.</p></body></html>").toByteArray()
        return "${server.url}pages/keep_alive/$name.html"
    }

    /** A watch (by MAC or serial number) bound to another account can't be bound again. */
    private fun checkFree(userId: Long?, mac: String, sn: String) {
        if (bound.values.any { it.userId != userId && (it.mac.equals(mac, true) || (sn.isNotEmpty() && it.sn == sn)) }) {
            throw ApiError(400, "This watch is bound to another account.")
        }
    }

    /** The caller's device named by the request's deviceId. */
    private fun mine(call: Call) = own(call, (call.field("deviceId") ?: call.require("sign")).toLong())

    private fun nearest(call: Call): City {
        val lat = call.require("lat").toDouble()
        val lng = call.require("lng").toDouble()
        return cities.minBy { abs(it.lat - lat) + abs(it.lon - lng) }
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d
        }
        return 0
    }

    private fun own(call: Call, id: Long): BoundDevice {
        val user = call.user
        return bound[id]?.takeIf { it.userId == user.id } ?: throw ApiError(404, "No such watch.")
    }

    private fun product(sdkType: String, name: String, type: String, prefix: String, productId: String) =
        mapOf("sdkType" to sdkType, "name" to name, "type" to type, "prefix" to prefix, "imgUrl" to null, "productId" to productId)
}
