/*
 * Bind-flow callbacks: cancelled, bound, device identifiers reported, or failure with a code and
 * message.
 */
package app.device.api

interface OnBindDeviceListener {
    fun onCancel()
    fun onBound()
    fun onDeviceInfo(
        key: String?,
        type: String?,
        sn: String?,
        randomCode: String?,
        btMac: String?
    )

    fun onBindError(code: Int, message: String)
}
