package com.valrevo.main.bean

import com.valrevo.database.entities.DBStressBean
import com.valrevo.state.bean.StressDbItem

/** One day of stress readings as saveStress uploads it and getStressGraph answers it. */
data class SaveStressRequest(var deviceId: Long = 0L, var date: String = "", var records: List<StressDbItem>? = null) {
    fun toBean(userId: Long) = HealthDate.parse(date).let {
        DBStressBean(0L, userId, deviceId, it.year, it.monthValue, it.dayOfMonth, records?.toMutableList())
    }

    companion object {
        fun of(bean: DBStressBean) = SaveStressRequest(bean.device_id, HealthDate.format(bean.year, bean.month, bean.day), bean.recordList)
    }
}
