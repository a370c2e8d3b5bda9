package com.valrevo.main.bean

import com.valrevo.database.entities.DBStepsBean
import com.valrevo.state.bean.StepsRecord

/**
 * One day of steps as saveSteps uploads it and getStepGraph answers it (date "yyyy-MM-dd";
 * distance in m, calories in kcal, duration in minutes).
 */
data class StepsBody(
    var deviceId: Long = 0L,
    var date: String = "",
    var step: Int = 0,
    var distance: Int = 0,
    var calorie: Int = 0,
    var duration: Int = 0,
    var standNum: Int = 0,
    var records: List<StepsRecord>? = null,
) {
    fun toBean(userId: Long) = HealthDate.parse(date).let {
        DBStepsBean(0L, userId, deviceId, it.year, it.monthValue, it.dayOfMonth, step, distance, calorie, duration, standNum, records)
    }

    companion object {
        fun of(bean: DBStepsBean) = StepsBody(bean.device_id, HealthDate.format(bean.year, bean.month, bean.day),
            bean.step, bean.distance, bean.cal, bean.duration, bean.standNum, bean.recordList)
    }
}
