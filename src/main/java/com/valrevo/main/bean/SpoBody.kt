package com.valrevo.main.bean

import com.valrevo.database.entities.DBSpoBean
import com.valrevo.state.bean.SpoDbItem

/** One day of SpO2 readings as saveBloodOxygen uploads it and getBloodOxygenGraph answers it. */
data class SpoBody(var deviceId: Long = 0L, var date: String = "", var records: List<SpoDbItem>? = null) {
    fun toBean(userId: Long) = HealthDate.parse(date).let {
        DBSpoBean(0L, userId, deviceId, it.year, it.monthValue, it.dayOfMonth, records?.toMutableList())
    }

    companion object {
        fun of(bean: DBSpoBean) = SpoBody(bean.device_id, HealthDate.format(bean.year, bean.month, bean.day), bean.recordList)
    }
}
