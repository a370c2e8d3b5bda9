package com.valrevo.state.bean

/** The calorie card: the day's calories (kcal) and the hourly records they come from. */
data class CalorieBean(var cal: Int = 0, var recordList: MutableList<StepsRecord>? = null)
