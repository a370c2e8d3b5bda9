package com.valrevo.device.bean

/**
 * A device bound to the user (getBindDeviceList): its server id, name, MAC, product type and SN.
 */
data class DeviceInfo(
    var id: Long = 0L,
    var name: String? = null,
    var mac: String = "",
    var type: String? = null,
    var sn: String? = null,
)
