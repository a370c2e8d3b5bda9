package com.valrevo.state.bean

/**
 * One hour of a day's steps (DBStepsBean.recordList).
 */
data class StepsRecord(var hour: Int = 0, var calories: Int = 0, var step_count: Int? = null)
