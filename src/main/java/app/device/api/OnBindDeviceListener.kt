package app.device.api

interface OnBindDeviceListener {
    fun onCancel()
    fun onBound()
    fun onDeviceInfo(
        deviceName: String,
        adb: String,
        deviceVersion: String?,
        deviceModel: String?,
        admPwd: String
    ) //admPwd centerKey

    /**
     * message may be null, so do not assume text comes with the code.
     */
    fun onBindError(code: Int, message: String?)
}
