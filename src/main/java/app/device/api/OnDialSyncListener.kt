package app.device.api

interface OnDialSyncListener {
    fun onDialSynced(name: String?, address: String, serial: String?)
    fun onDialSyncProgress(progress: Int)
    /**
     * Errors carry only a code, with no message.
     */
    fun onError(errCode: Int)
}
