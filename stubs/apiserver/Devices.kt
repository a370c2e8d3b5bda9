/*
 * Stands in for the app's HTTP server (part of ApiServer): the watch products it sells, the
 * watches bound to each account, their function configs and the bind help pages.
 */
package apiserver

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** A watch bound to an account, as getBindDeviceList answers it. */
class BoundDevice(val id: Long, val userId: Long, var name: String, val mac: String, val type: String, var sn: String) {
    var mode: String? = null
    var firmwareVersion: String? = null
}

class Devices(server: ApiServer) {
    private val ids = AtomicLong(0)

    /** The product series and their watches: SDK, name, model type, advertised name prefix, product id. */
    val series = listOf(
        mapOf("products" to listOf(product("TG", "TG Watch", "TG01", "TG", "257"))),
        mapOf("products" to listOf(product("ZH", "Deeprio Vidaa", "Deeprio_Vidaa", "Deeprio", "513"))),
    )

    /** Each product type's function config (configTxt). */
    val functionConfigs = mapOf(
        "TG01" to """{"weather":true,"dial":true,"womenHealth":true}""",
        "Deeprio_Vidaa" to """{"weather":true,"dial":false}""",
    )

    /** The bound watches, by id; and each user's current one. */
    val bound = ConcurrentHashMap<Long, BoundDevice>()
    val current = ConcurrentHashMap<Long, Long>()

    init {
        val routes = server.routes
        routes["POST api/device/getAppDevice"] = { mapOf("list" to series.flatMap { it.getValue("products") }) }
        routes["POST api/device/v2/getAppDevice"] = { mapOf("list" to series) }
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
            if (functionConfigs[call.require("deviceType")] == null) throw ApiError(400, "Unknown watch type.")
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
            mapOf("configTxt" to (functionConfigs[call.require("deviceType")] ?: throw ApiError(400, "Unknown watch type.")))
        }
        routes["GET api/comm/help/v2/getDeviceBindingHelp/{deviceType}"] = { call ->
            val type = call.require("deviceType")
            if (functionConfigs[type] == null) throw ApiError(400, "Unknown watch type.")
            "<p>Binding a $type: keep the watch charged and near the phone, turn Bluetooth on, and confirm on the watch when it asks.</p>"
        }
        routes["GET api/comm/getDeviceBindExceptionPage/{errorType}"] = { call ->
            when (call.require("errorType").toInt()) {
                2 -> "<p>Bluetooth is off: turn it on and try again.</p>"
                3 -> "<p>The watch was not found: wake it and keep it near the phone.</p>"
                4 -> "<p>The watch did not connect: restart it and try again.</p>"
                5 -> "<p>The watch could not be registered: check the network, or unbind it from the other account.</p>"
                6 -> "<p>The watch refused the binding: reset the watch, or unbind it from the other phone.</p>"
                else -> "<p>The binding failed: try again.</p>"
            }
        }
    }

    /** A watch (by MAC or serial number) bound to another account can't be bound again. */
    private fun checkFree(userId: Long?, mac: String, sn: String) {
        if (bound.values.any { it.userId != userId && (it.mac.equals(mac, true) || (sn.isNotEmpty() && it.sn == sn)) }) {
            throw ApiError(400, "This watch is bound to another account.")
        }
    }

    private fun own(call: Call, id: Long): BoundDevice {
        val user = call.user
        return bound[id]?.takeIf { it.userId == user.id } ?: throw ApiError(404, "No such watch.")
    }

    private fun product(sdkType: String, name: String, type: String, prefix: String, productId: String) =
        mapOf("sdkType" to sdkType, "name" to name, "type" to type, "prefix" to prefix, "imgUrl" to null, "productId" to productId)
}
