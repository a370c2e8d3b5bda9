package com.valrevo.device.dial.custom.tg.bean

/** A time position the TG photo dial offers (0 top, 1 centre, 2 bottom) and its picture. */
data class VelsaRioStyleV2Item(var checked: Boolean, val timeImageRes: Int, val timePosition: Int)
