package com.valrevo.device.activtycenter.bean

import com.valrevo.device.IData

/**
 * The watch's app menu, in order (groupType 0: shown, 1: hidden).
 */
class ActivityCenterConfig(var items: List<EditActivityCenterBean>?) : IData

data class EditActivityCenterBean(var type: Int = 0, var groupType: Int = 0)

/**
 * The app menu's style on the watch, and the styles it supports.
 */
class ActivityCenterStyleConfig(var currentStyle: Int) : IData {
    var supportedList: List<Int>? = null
}
