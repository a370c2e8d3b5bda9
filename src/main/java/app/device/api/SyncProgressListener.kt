/*
 * Progress callbacks: an integer index, completion, and a non-null error.
 */
package app.device.api

interface SyncProgressListener {
    fun onError(e: Throwable)
    fun onCompleted()
    fun onProgress(index: Int)
}
