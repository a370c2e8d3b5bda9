package com.valrevo.device.dial.custom.zh.bean

/**
 * A custom dial as saveCustomWallpaper sends it: its style and the background and preview
 * pictures (PNG, base64).
 */
data class SaveGarteLixBody(
    var userId: Long = 0L,
    var deviceType: String? = null,
    var timePlace: Int = 0,
    var color: String? = null,
    var topOn: Int = 0,
    var bottomOn: Int = 0,
    var topContent: Int? = null,
    var bottomContent: Int? = null,
    var backgroundImg: String? = null,
    var previewImg: String? = null,
)
