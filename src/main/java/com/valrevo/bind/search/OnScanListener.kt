package com.valrevo.bind.search

import com.valrevo.device.bean.DeviceEntity

/**
 * Follows a DeviceScanner scan: each watch as it is found, then the end (error 0: the scan ran
 * its time or was stopped) with every watch found.
 */
abstract class OnScanListener {
    abstract fun onScan(isScanning: Boolean, device: DeviceEntity)

    abstract fun onScanFinish(error: Int, deviceList: MutableList<DeviceEntity>?)
}
