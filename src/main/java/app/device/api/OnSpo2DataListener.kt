/*
 * A single callback that delivers an integer spo2 value to the listener.
 */
package app.device.api

interface OnSpo2DataListener {
    fun onSpo2Data(spo2: Int)
}
