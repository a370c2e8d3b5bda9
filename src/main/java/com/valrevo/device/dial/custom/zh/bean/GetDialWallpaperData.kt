package com.valrevo.device.dial.custom.zh.bean

/**
 * A custom dial wallpaper as getCustomWallpapers returns it. No caller reads or sets its fields yet.
 */
class GetDialWallpaperData
