package com.valrevo.device.dial.custom.tg.bean

/**
 * The query of getTgCustomWallpapers. No caller reads or sets its fields yet.
 */
class GetVelsaRioBody
