package com.valrevo.device.zennetro.bean

import com.valrevo.device.IData

/**
 * The watch's quick cards, in order (groupType 0: shown, 1: hidden).
 */
class ZenneTroConfig(var items: List<EditZenneTroBean>?) : IData

data class EditZenneTroBean(var type: Int = 0, var groupType: Int = 0)
