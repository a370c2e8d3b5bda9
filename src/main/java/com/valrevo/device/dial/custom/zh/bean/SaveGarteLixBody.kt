package com.valrevo.device.dial.custom.zh.bean

import com.valrevo.device.dial.custom.my.bean.SaveDialWallpaperBody

/** saveCustomWallpaper sends the same body as saveLctCustomWallpaper. */
typealias SaveGarteLixBody = SaveDialWallpaperBody
