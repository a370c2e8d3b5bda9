/*
 * A single no-argument callback signalling that some operation has finished.
 */
package app.device.api

interface OnFinishedListener {
    fun onFinished()
}
