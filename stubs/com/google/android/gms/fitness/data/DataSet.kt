/*
 * Stands in for Google Fit's data classes (play-services-fitness): data types, sources, points and
 * sets, with the members the app uses.
 */
package com.google.android.gms.fitness.data

import android.content.Context
import java.util.concurrent.TimeUnit

class Field private constructor(val name: String) {
    companion object {
        @JvmField
        val FIELD_STEPS = Field("steps")
    }
}

class DataType private constructor(val name: String, val fields: List<Field>) {
    companion object {
        @JvmField
        val TYPE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta", listOf(Field.FIELD_STEPS))

        internal val all = listOf(TYPE_STEP_COUNT_DELTA)
    }
}

class DataSource private constructor(val appPackageName: String?, val dataType: DataType, val type: Int) {
    class Builder {
        private var packageName: String? = null
        private var dataType: DataType? = null
        private var type = TYPE_RAW

        fun setAppPackageName(context: Context) = apply { packageName = context.packageName }
        fun setDataType(dataType: DataType) = apply { this.dataType = dataType }
        fun setType(type: Int) = apply { this.type = type }
        fun build() = DataSource(packageName, checkNotNull(dataType) { "A data source needs a data type" }, type)
    }

    companion object {
        const val TYPE_RAW = 0
        const val TYPE_DERIVED = 1
    }
}

class Value internal constructor(private val value: Int) {
    fun asInt() = value
}

class DataPoint private constructor(val dataSource: DataSource, private val values: Map<Field, Int>, private val start: Long, private val end: Long) {
    fun getValue(field: Field) = Value(values.getValue(field))
    fun getStartTime(unit: TimeUnit) = unit.convert(start, TimeUnit.NANOSECONDS)
    fun getEndTime(unit: TimeUnit) = unit.convert(end, TimeUnit.NANOSECONDS)

    class Builder internal constructor(private val source: DataSource) {
        private val values = HashMap<Field, Int>()
        private var start = 0L
        private var end = 0L

        fun setField(field: Field, value: Int) = apply { values[field] = value }

        fun setTimeInterval(start: Long, end: Long, unit: TimeUnit) = apply {
            this.start = unit.toNanos(start)
            this.end = unit.toNanos(end)
        }

        fun build(): DataPoint {
            require(end > 0 && start <= end) { "A data point needs its time interval" }
            require(values.keys.containsAll(source.dataType.fields)) { "A data point needs every field of its type" }
            return DataPoint(source, values, start, end)
        }
    }

    companion object {
        @JvmStatic
        fun builder(source: DataSource) = Builder(source)
    }
}

class DataSet private constructor(val dataSource: DataSource, val dataPoints: List<DataPoint>) {
    val dataType get() = dataSource.dataType

    class Builder internal constructor(private val source: DataSource) {
        private val points = ArrayList<DataPoint>()

        /**
         * Adds the point without checking its data source, while Google Fit's builder rejects a
         * point whose data source differs from the set's.
         */
        fun add(point: DataPoint) = apply { points += point }
        fun build() = DataSet(source, points)
    }

    companion object {
        @JvmStatic
        fun builder(source: DataSource) = Builder(source)
    }
}
