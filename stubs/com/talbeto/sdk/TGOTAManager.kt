// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): the firmware update.
// The virtual watch takes any readable file and runs the update to completion.
package com.talbeto.sdk

import java.io.File
import java.io.FileNotFoundException

class TGOTAManager(private val client: TGClient) {
    interface OTACallback {
        fun onProgress(progress: Int)
        fun onFileProgress(index: Int, progress: Int)
        fun onError(t: Throwable?)
        fun onCompleted()
    }

    private var callback: OTACallback? = null

    fun setCallback(callback: OTACallback?) {
        this.callback = callback
    }

    /** Sends the file; the watch then runs the new firmware (VirtualWatch.otaFiles keeps what it got). */
    fun start(filePath: String, reconnect: Boolean) {
        val file = File(filePath)
        when {
            !client.isConnected && !reconnect -> callback?.onError(IllegalStateException("not connected"))
            !file.isFile -> callback?.onError(FileNotFoundException(filePath))
            else -> {
                for (progress in 0..100 step 20) {
                    callback?.onProgress(progress)
                    callback?.onFileProgress(0, progress)
                }
                VirtualWatch.otaFiles.add(file.name)
                // a firmware file is named <model>_<version>.bin: the watch now runs that version
                Regex("_([0-9.]+)\\.bin$").find(file.name)?.let { VirtualWatch.version = it.groupValues[1] }
                callback?.onCompleted()
            }
        }
    }
}
