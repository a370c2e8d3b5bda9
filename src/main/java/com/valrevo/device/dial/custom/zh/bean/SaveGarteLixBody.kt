package com.valrevo.device.dial.custom.zh.bean

/**
 * A custom dial wallpaper as saveCustomWallpaper sends it. No caller reads or sets its fields yet.
 */
class SaveGarteLixBody
