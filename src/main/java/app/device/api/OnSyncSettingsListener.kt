/*
 * Settings-sync callbacks: start, integer progress, completion, or an error with a code and
 * message.
 */
package app.device.api

interface OnSyncSettingsListener {
    fun onSyncProgress(progress: Int)
    fun onCompleted()
    fun onError(code: Int, message: String)
    fun onStart()
}
