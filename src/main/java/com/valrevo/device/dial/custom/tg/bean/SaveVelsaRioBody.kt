package com.valrevo.device.dial.custom.tg.bean

/**
 * A custom dial wallpaper as saveTgCustomWallpaper sends it. No caller reads or sets its fields yet.
 */
class SaveVelsaRioBody
