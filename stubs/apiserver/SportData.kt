/*
 * Stands in for the app's HTTP server (part of ApiServer): each user's sport records, their pages
 * and summary by period, and one record's detail.
 */
package apiserver

import com.google.gson.JsonObject
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/** The records as uploaded (saveSportRecord's fields), each with its server id and user. */
class SportData(server: ApiServer) {
    private val ids = AtomicLong(5000)
    val records = CopyOnWriteArrayList<JsonObject>()
    private val owners = ConcurrentHashMap<Long, Long>()

    init {
        val routes = server.routes
        routes["POST api/sport/saveSportRecord"] = { call ->
            val user = call.user
            call.json!!.asJsonArray.map { item ->
                val record = item.asJsonObject.deepCopy()
                val id = ids.incrementAndGet()
                record.addProperty("id", id)
                record.addProperty("s_id", id)
                record.addProperty("userId", user.id)
                records += record
                owners[id] = user.id
                id
            }
        }
        routes["POST api/sport/findByPage"] = { call ->
            val list = period(call.user.id, call.field("timeType"))
            val page = call.field("page")?.toDouble()?.toInt() ?: 1
            val size = call.field("pageSize")?.toDouble()?.toInt() ?: 20
            mapOf("list" to list.drop((page - 1) * size).take(size), "total" to list.size)
        }
        routes["POST api/sport/v2/getSportSummary"] = { call ->
            val list = period(call.user.id, call.field("timeType"))
            mapOf("summary" to mapOf(
                "total" to list.size,
                "total_duration" to list.sumOf { it.get("duration")?.asInt ?: 0 },
                "total_calories" to list.sumOf { it.get("calories")?.asDouble ?: 0.0 }.toInt(),
            ))
        }
        routes["GET api/sport/getSportRecordDetailed/{sportId}"] = { call ->
            val id = call.require("sportId").toLong()
            val user = call.user
            records.firstOrNull { it.get("id").asLong == id && owners[id] == user.id } ?: throw ApiError(404, "No such record.")
        }
    }

    /** The user's records since the start of this week (Monday), month or year, newest first. */
    private fun period(userId: Long, timeType: String?): List<JsonObject> {
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0)
        when (timeType) {
            "week" -> c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7))
            "month" -> c.set(Calendar.DAY_OF_MONTH, 1)
            else -> c.set(Calendar.DAY_OF_YEAR, 1)
        }
        val from = c.timeInMillis / 1000
        return records.filter { it.get("userId").asLong == userId && (it.get("start_time")?.asLong ?: 0) >= from }
            .sortedByDescending { it.get("start_time")?.asLong ?: 0 }
    }
}
