/*
 * Stands in for the app's HTTP server (part of ApiServer): the health data the app uploads after
 * a sync (steps, sleep, heart rate, blood oxygen, stress), kept per user, and the graphs that
 * answer it back by day, week, month or year; and the women's-health settings.
 */
package apiserver

import com.google.gson.JsonElement
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap

/** Each upload is a list of day records {deviceId, date "yyyy-MM-dd", ...}; a day sent again replaces the one kept. */
class HealthData(server: ApiServer) {

    init {
        val routes = server.routes
        for ((kind, save, graph) in listOf(
            Triple("steps", "POST api/step/saveStep", "POST api/step/getStep"),
            Triple("sleep", "POST api/slumber/v2/saveSlumberSync", "POST api/slumber/v2/getSlumberGraph"),
            Triple("heart", "POST api/heart/saveHeartRatesSync", "POST api/heart/getHeartRatesGraph"),
            Triple("spo", "POST api/bloodOxygen/v2/saveBloodOxygen", "POST api/bloodOxygen/getBloodOxygenGraph"),
            Triple("stress", "POST api/stress/v2/saveStress", "POST api/stress/getStressGraph"),
        )) {
            routes[save] = { call -> save(call, kind); null }
            routes[graph] = { call -> mapOf("list" to graph(call, kind)) }
        }
        routes["GET api/user/getValbeTor/{userId}"] = { call -> call.user.cloud["valbetor"] }
        routes["POST api/user/saveValbeTor"] = { call ->
            call.user.cloud["valbetor"] = call.json ?: throw ApiError(400, "The settings are missing.")
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun days(account: Account, kind: String) =
        account.cloud.getOrPut(kind) { ConcurrentHashMap<String, JsonElement>() } as ConcurrentHashMap<String, JsonElement>

    private fun save(call: Call, kind: String) {
        val list = call.json?.takeIf { it.isJsonArray }?.asJsonArray ?: throw ApiError(400, "The records are missing.")
        val days = days(call.user, kind)
        list.forEach { item ->
            val record = item.asJsonObject
            val date = record.get("date")?.asString?.takeIf { runCatching { LocalDate.parse(it) }.isSuccess }
                ?: throw ApiError(400, "A record has no valid date.")
            days["${record.get("deviceId")?.asLong ?: 0L}|$date"] = record
        }
    }

    /** The user's days of that watch within the range (day, week from Monday, month, year) around date. */
    private fun graph(call: Call, kind: String): List<JsonElement> {
        val deviceId = call.require("deviceId").toLong()
        val date = runCatching { LocalDate.parse(call.require("date")) }.getOrElse { throw ApiError(400, "date is not a day.") }
        val (from, to) = when (call.field("range") ?: "day") {
            "day" -> date to date
            "week" -> date.with(DayOfWeek.MONDAY).let { it to it.plusDays(6) }
            "month" -> date.withDayOfMonth(1).let { it to it.plusMonths(1).minusDays(1) }
            "year" -> date.withDayOfYear(1).let { it to it.plusYears(1).minusDays(1) }
            else -> throw ApiError(400, "range must be day, week, month or year.")
        }
        return days(call.user, kind).entries
            .filter { (key, _) -> key.substringBefore('|') == deviceId.toString() }
            .map { (key, value) -> LocalDate.parse(key.substringAfter('|')) to value }
            .filter { (day, _) -> !day.isBefore(from) && !day.isAfter(to) }
            .sortedBy { it.first }
            .map { it.second }
    }
}
