package com.valrevo.device.bean

/**
 * A watch found by a scan, with its advertised data.
 */
data class DeviceEntity(
    var name: String? = null,
    var address: String = "",
    var rssi: Int = 0,
    var scanRecord: ByteArray? = null,
)
