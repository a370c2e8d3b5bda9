package com.valrevo.device.dial.custom.tg.bean

/**
 * The query of getTgCustomWallpapers: whose custom dial, for which watch.
 */
data class GetVelsaRioBody(var userId: Long = 0L, var deviceType: String? = null)
