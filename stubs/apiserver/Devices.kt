/*
 * Stands in for the app's HTTP server (part of ApiServer): the watches users bind and the
 * settings the app keeps for them, the weather and cities, and the firmware it offers.
 */
package apiserver

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs
import kotlin.math.roundToInt

/** A bound watch; settings holds what the app sent for it, by field name. */
class Device(val id: Long, val userId: Long, val mac: String, val name: String, val type: String, val sn: String) {
    val settings = ConcurrentHashMap<String, String>()
}

class Devices(private val server: ApiServer) {
    private val ids = AtomicLong(100)
    val byId = ConcurrentHashMap<Long, Device>()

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
        server.files["pages/help/TG.html"] = "<html><body><h1>Watch help</h1></body></html>".toByteArray()
        val routes = server.routes
        routes["POST api/device/bindDevice"] = { call ->
            val user = call.user
            if (call.require("current_user_id") != user.id.toString()) throw ApiError(403, "This is not your account.")
            val mac = call.require("mac")
            val device = byId.values.firstOrNull { it.userId == user.id && it.mac == mac }
                ?: Device(ids.incrementAndGet(), user.id, mac, call.field("name").orEmpty(), call.require("type"), call.field("sn").orEmpty())
                    .also { byId[it.id] = it }
            mapOf("id" to device.id)
        }
        routes["GET api/device/unboundDevice/{userId}/{deviceId}"] = { call -> byId.remove(mine(call).id); null }
        routes["POST api/device/deviceConfig"] = { call -> mine(call).settings.putAll(call.fields()); null }
        routes["POST api/device/notDisturb"] = { call -> mine(call).settings.putAll(call.fields()); null }
        routes["POST api/device/configRaiseWrist"] = { call -> mine(call).settings.putAll(call.fields()); null }
        routes["POST api/device/configWeather"] = { call -> mine(call).settings.putAll(call.fields()); null }
        routes["GET api/comm/help/v2/getDeviceBindingHelp/{deviceType}"] = { call -> page("help/${call.require("deviceType")}") }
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
            val current = call.require("version")
            if (compareVersions(current, firmwareVersion) >= 0) null
            else mapOf("fileName" to firmwareName, "fileVersion" to firmwareVersion, "desc" to firmwareNotes,
                "fileSize" to firmware.size, "unpackSize" to firmware.size * 2,
                "filePath" to "${server.url}firmware/$firmwareName", "isForceUpdate" to false)
        }
        routes["POST api/ota/downloadUpgradeMarker"] = { call ->
            mine(call).settings["ota_" + call.require("status")] = call.require("version"); null
        }
    }

    /** The caller's device named by the request's deviceId. */
    private fun mine(call: Call): Device {
        val user = call.user
        val device = byId[call.require("deviceId").toLong()]
        if (device == null || device.userId != user.id) throw ApiError(404, "This watch is not bound.")
        return device
    }

    private fun nearest(call: Call): City {
        val lat = call.require("lat").toDouble()
        val lng = call.require("lng").toDouble()
        return cities.minBy { abs(it.lat - lat) + abs(it.lon - lng) }
    }

    private fun page(path: String) = "${server.url}pages/$path.html"

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d
        }
        return 0
    }
}
