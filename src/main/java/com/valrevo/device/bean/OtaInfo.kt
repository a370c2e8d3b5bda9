package com.valrevo.device.bean

/**
 * A firmware update the server offers (getOtaUpgrade): its file, version, notes and size.
 */
data class OtaInfo(
    var fileName: String = "",
    var fileVersion: String = "",
    var desc: String? = null,
    var fileSize: Long = 0L,
    var filePath: String = "",
    var isForceUpdate: Boolean = false,
    var unpackSize: Long = 0L,
)
