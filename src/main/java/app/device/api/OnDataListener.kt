/*
 * A single callback that delivers a raw byte array to the listener.
 */
package app.device.api

interface OnDataListener {
    fun onData(data: ByteArray)
}
