package com.valrevo.main.bean

import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.HeartItem

/**
 * One day of heart rate as saveHeartRatesSync uploads it and getHeartRateGraph answers it: the
 * first reading's minute of the day, then the readings.
 */
data class HeartRateBody(
    var deviceId: Long = 0L,
    var date: String = "",
    var minuteOffset: Int = 0,
    var records: List<HeartItem>? = null,
) {
    fun toBean(userId: Long) = HealthDate.parse(date).let {
        DBHeartBean(0L, userId, deviceId, it.year, it.monthValue, it.dayOfMonth, minuteOffset, records)
    }

    companion object {
        fun of(bean: DBHeartBean) = HeartRateBody(bean.deviceId, HealthDate.format(bean.year, bean.month, bean.day),
            bean.minute_offset, bean.recordList)
    }
}
