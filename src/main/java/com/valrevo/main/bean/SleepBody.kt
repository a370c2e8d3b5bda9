package com.valrevo.main.bean

import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.SleepItem

/**
 * One night of sleep as saveSlumberSync uploads it and getSlumberGraph answers it: the day it
 * ended, when (endHour:endMinute), its minutes and its stages.
 */
data class SleepBody(
    var deviceId: Long = 0L,
    var date: String = "",
    var totalMinute: Int = 0,
    var endHour: Int = 0,
    var endMinute: Int = 0,
    var records: List<SleepItem>? = null,
) {
    fun toBean(userId: Long) = HealthDate.parse(date).let {
        DBSleepBean(0L, DBSleepBean.genUniqueId(userId, deviceId, it.year, it.monthValue, it.dayOfMonth), userId, deviceId,
            it.year, it.monthValue, it.dayOfMonth, totalMinute, endHour, endMinute, records)
    }

    companion object {
        fun of(bean: DBSleepBean) = SleepBody(bean.device_id, HealthDate.format(bean.year, bean.month, bean.day),
            bean.total_minute, bean.end_time_hour, bean.end_time_minute, bean.recordList)
    }
}
