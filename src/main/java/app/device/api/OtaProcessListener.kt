/*
 * OTA callbacks: percent progress, file index out of total count, completion, or a nullable error.
 */
package app.device.api

interface OtaProcessListener {
    fun onError(e: Throwable?)
    fun onCompleted()
    fun onProgress(percent: Int)
    fun onFileProgress(currentIndex: Int, totalCount: Int)
}
