// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): the watch's dials.
// A synced dial file is installed on the virtual watch (VirtualWatch.dials) and can be applied or
// deleted.
package com.talbeto.sdk

import android.graphics.Bitmap
import com.talbeto.sdk.bean.TGMyDials
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.CopyOnWriteArrayList

class TGDialManager(private val client: TGClient) {
    /** Progress of a dial file transfer, in percent. */
    interface OnSyncDialListener {
        fun onProgress(progress: Int)
        fun onCompleted()
        fun onError(throwable: Throwable)
    }

    private val listeners = CopyOnWriteArrayList<OnSyncDialListener>()
    private val watch = VirtualWatch

    val myDials get() = TGCommand(client) { TGMyDials().apply { items.addAll(watch.dials) } }

    /** 0 when the dial is installed and now shown, 1 when the watch has no such dial. */
    fun applyDial(dialId: Int) = TGCommand(client) {
        if (watch.dials.any { it.dialId == dialId }) 0.also { watch.currentDial = dialId } else 1
    }

    /** Only dials installed from the phone can be deleted. */
    fun deleteDial(dialId: Int) = TGCommand(client) {
        watch.dials.removeIf { it.dialId == dialId && it.isCanDelete }
    }

    fun addOnSyncDialListener(listener: OnSyncDialListener) {
        listeners.addIfAbsent(listener)
    }

    fun syncDial(dialId: Int, filePath: String) {
        install(dialId, filePath)
    }

    /** A custom dial made from a preview image, under the next free custom id, shown at once. */
    fun syncDialPreview(filePath: String, preview: Bitmap) {
        val dialId = maxOf(CUSTOM_DIAL, (watch.dials.maxOfOrNull { it.dialId } ?: 0) + 1)
        if (install(dialId, filePath)) watch.currentDial = dialId
    }

    /** A photo dial is built on the watch and shown at once. */
    fun syncPhotoDial(dial: TGPhotoDial) {
        if (install(dial.dialId, dial.filePath)) watch.currentDial = dial.dialId
    }

    private fun install(dialId: Int, filePath: String): Boolean {
        if (!client.isConnected || !File(filePath).isFile) {
            val error = if (client.isConnected) FileNotFoundException(filePath) else IllegalStateException("not connected")
            listeners.forEach { it.onError(error) }
            return false
        }
        for (progress in 0..100 step 25) listeners.forEach { it.onProgress(progress) }
        watch.dials.removeIf { it.dialId == dialId }
        watch.dials.add(TGMyDials.Item().apply { this.dialId = dialId; isCanDelete = true })
        listeners.forEach { it.onCompleted() }
        return true
    }

    private companion object {
        const val CUSTOM_DIAL = 1000
    }
}

/** A photo dial: a background image with the time drawn in color at timePosition. */
class TGPhotoDial(val dialId: Int, val filePath: String, val background: Bitmap?, val color: Int, val timePosition: String?)

class TGPhotoDialBuilder {
    private var dialId = 0
    private var filePath = ""
    private var background: Bitmap? = null
    private var color = 0
    private var timePosition: String? = null

    fun setDialId(dialId: Int) = apply { this.dialId = dialId }
    fun setFilePath(filePath: String) = apply { this.filePath = filePath }
    fun setBackground(background: Bitmap?) = apply { this.background = background }
    fun setColor(color: Int) = apply { this.color = color }
    fun setTimePosition(timePosition: String?) = apply { this.timePosition = timePosition }
    fun build() = TGPhotoDial(dialId, filePath, background, color, timePosition)
}
