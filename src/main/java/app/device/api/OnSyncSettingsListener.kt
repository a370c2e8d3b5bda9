package app.device.api

interface OnSyncSettingsListener {
    fun onSyncProgress(i: Int)
    fun onCompleted()
    /**
     * Errors come with both a code and a message.
     */
    fun onError(i: Int, msg: String)
    fun onStart()
}
