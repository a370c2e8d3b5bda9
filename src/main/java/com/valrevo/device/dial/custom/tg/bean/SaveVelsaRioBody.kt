package com.valrevo.device.dial.custom.tg.bean

/**
 * A custom dial as saveTgCustomWallpaper sends it: the time's colour and position and the
 * background picture (PNG, base64).
 */
data class SaveVelsaRioBody(
    var userId: Long = 0L,
    var deviceType: String? = null,
    var color: String? = null,
    var timePosition: Int = 0,
    var backgroundImg: String? = null,
)
