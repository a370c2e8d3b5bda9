package com.valrevo.device.target.bean

import com.valrevo.device.IData

/**
 * The daily goals on the watch: steps, kcal, stand count and active minutes.
 */
data class TargetConfig(
    var step: Int = 0,
    var calorie: Int = 0,
    var standing_times: Int = 0,
    var activity_duration: Int = 0,
) : IData
