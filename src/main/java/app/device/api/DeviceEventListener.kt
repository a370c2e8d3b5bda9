package app.device.api

/**
 * Every value arrives as a plain Int; this interface gives the codes no meaning.
 */
interface DeviceEventListener {
    fun onStateChanged(state: Int)

    fun onValueChanged(value: Int)

    fun onConnected()

    fun onDisconnected()

    fun onReady()

    fun onError(code: Int, message: String)

    fun onCancelled()

    fun onResult(result: Int)

    fun onStatusChanged(status: Int)

}
