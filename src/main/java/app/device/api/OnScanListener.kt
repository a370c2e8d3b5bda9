/*
 * Scan callbacks: one per found device entity, failure with an error code, and completion.
 */
package app.device.api

import com.valrevo.device.bean.DeviceEntity

interface OnScanListener {
    fun onDeviceFound(bean: DeviceEntity)
    fun onScanFailed(errorCode: Int)
    fun onScanFinished()
}
