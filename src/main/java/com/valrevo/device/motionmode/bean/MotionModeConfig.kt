package com.valrevo.device.motionmode.bean

import com.valrevo.device.IData

/**
 * The workout types on the watch (groupType 0: shown) and those it supports.
 */
class MotionModeConfig(var items: List<MotionModeBean>?) : IData {
    var supportedList: List<Int?>? = null
}

data class MotionModeBean(var type: Int = 0, var groupType: Int = 0)
