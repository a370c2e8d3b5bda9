package app.device.api

/**
 * Follows the link to the watch: ready (bound and authenticated, with its name, address and serial
 * number), each change of the connection state (0: disconnected) and errors.
 */
interface OnReadyListener {
    fun onReady(name: String?, address: String, serial: String?)
    fun onConnectionStateChange(state: Int)
    /**
     * Errors carry only a code, with no message.
     */
    fun onError(errCode: Int)
}
