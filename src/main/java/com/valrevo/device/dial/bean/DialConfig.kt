package com.valrevo.device.dial.bean

import android.graphics.Bitmap

/**
 * A dial to put on the watch; type 4 is a photo dial (background bgBitmap, time in timeColor at
 * timePosition) built on the base dial file at filePath.
 */
class DialConfig(var type: Int) {
    var id: Int = 0
    var bgBitmap: Bitmap? = null
    var filePath: String? = null
    var timeColor: Int = 0
    var timePosition: Int = 0
}
