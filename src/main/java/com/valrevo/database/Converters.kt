/*
 * Room type converters that turn each record-list column into JSON text and back through
 * GsonUtils2. A null list is stored as a null column and read back as null. The parameter and
 * return types mirror the entities' field types, including MutableList for the spo and stress
 * lists.
 */
package com.valrevo.database

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.valrevo.database.entities.HeartItem
import com.valrevo.database.entities.SleepItem
import com.valrevo.state.bean.SpoDbItem
import com.valrevo.state.bean.StepsRecord
import com.valrevo.state.bean.StressDbItem
import util.GsonUtils2

/**
 * The record lists of the day beans are kept as JSON text columns.
 */
class Converters {
    /**
     * The reified type and anonymous TypeToken carry the full generic type, such as
     * List<HeartItem>. With that, Gson builds HeartItem objects rather than plain maps.
     */
    private inline fun <reified T> read(json: String?): T? =
        json?.let { GsonUtils2.instance.fromJson<T>(it, object : TypeToken<T>() {}.type) }

    /**
     * One writer serves every list, since writing JSON needs no element type.
     */
    private fun write(list: List<*>?): String? = list?.let { GsonUtils2.instance.toJson(it) }

    @TypeConverter
    fun fromStepsRecords(list: List<StepsRecord>?) = write(list)

    @TypeConverter
    fun fromSleepItems(list: List<SleepItem>?) = write(list)

    @TypeConverter
    fun fromHeartItems(list: List<HeartItem>?) = write(list)

    @TypeConverter
    fun fromSpoItems(list: MutableList<SpoDbItem>?) = write(list)

    @TypeConverter
    fun fromStressItems(list: MutableList<StressDbItem>?) = write(list)

    @TypeConverter
    fun toStepsRecords(json: String?): List<StepsRecord>? = read(json)

    @TypeConverter
    fun toSleepItems(json: String?): List<SleepItem>? = read(json)

    @TypeConverter
    fun toHeartItems(json: String?): List<HeartItem>? = read(json)

    @TypeConverter
    fun toSpoItems(json: String?): MutableList<SpoDbItem>? = read(json)

    @TypeConverter
    fun toStressItems(json: String?): MutableList<StressDbItem>? = read(json)
}
