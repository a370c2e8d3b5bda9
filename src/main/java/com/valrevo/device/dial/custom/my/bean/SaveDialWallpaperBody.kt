package com.valrevo.device.dial.custom.my.bean

/**
 * A custom dial wallpaper as saveLctCustomWallpaper sends it. No caller reads or sets its fields yet.
 */
class SaveDialWallpaperBody
