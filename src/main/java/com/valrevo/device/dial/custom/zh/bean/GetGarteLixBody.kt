package com.valrevo.device.dial.custom.zh.bean

/**
 * The query of getCustomWallpapers. No caller reads or sets its fields yet.
 */
class GetGarteLixBody
