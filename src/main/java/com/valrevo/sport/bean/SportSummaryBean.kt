package com.valrevo.sport.bean

/**
 * A period's workouts: how many, their seconds and kcal.
 */
data class SportSummaryBean(var total: Int = 0, var total_duration: Int = 0, var total_calories: Int = 0)
