/*
 * Callbacks for device events: raw codes, value and status changes, connection transitions, quick
 * replies and results.
 */
package app.device.api

interface DeviceEventListener {
    fun onEvent(event: Int)

    fun onValueChanged(value: Int)

    fun onReconnected()

    fun onDisconnected()

    fun onReady()

    fun onQuickReply(msgType: Int, content: String)

    fun onCancelled()

    fun onResult(result: Int)

    fun onStatusChanged(status: Int)

}
