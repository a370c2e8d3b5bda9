package com.valrevo.device.dial.custom.zh.bean

/**
 * The query of getCustomWallpapers: whose custom dial, for which watch.
 */
data class GetGarteLixBody(var userId: Long = 0L, var deviceType: String? = null)
