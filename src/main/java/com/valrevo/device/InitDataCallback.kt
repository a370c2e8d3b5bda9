/*
 * Callback that starts a device sync whatever integer result it receives.
 */
package com.valrevo.device

import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.manager.DeviceManager

/**
 * 初始化设备数据回调
 */
class InitDataCallback(
    private val deviceManager: DeviceManager,
    private val device: DBDeviceBean,
    private val deviceType: String?
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        // Throws NullPointerException if deviceType or device.sdkType is null; the result value is
        // never read.
        deviceManager.startSync(device.mac, deviceType!!, device.sdkType!!, false)
    }
}
