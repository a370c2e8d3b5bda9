package com.valrevo.device.tg

import android.graphics.Bitmap
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ZipUtils
import com.talbeto.sdk.TGDialManager
import com.talbeto.sdk.TGPhotoDial
import com.valrevo.device.dial.bean.DialConfig
import java.io.File

/** Sends a dial file to the watch. */
class SyncDialTask(private val dialManager: TGDialManager, private val dialId: Int, private val path: String) : () -> Unit {
    override fun invoke() = dialManager.syncDial(dialId, path)
}

/** Sends a custom dial with its preview image. */
class SyncDialPreviewTask(private val dialManager: TGDialManager, private val path: String, private val preview: Bitmap) : () -> Unit {
    override fun invoke() = dialManager.syncDialPreview(path, preview)
}

class SyncPhotoDialTask(private val dialManager: TGDialManager, private val dial: TGPhotoDial) : () -> Unit {
    override fun invoke() = dialManager.syncPhotoDial(dial)
}

/** Transfer progress of a dial goes to the manager's dial-sync listeners. */
class DialSyncListener(private val manager: TGDeviceManager) : TGDialManager.OnSyncDialListener {
    override fun onProgress(progress: Int) = manager.syncDialProcessListeners.forEach { it.onProgress(progress) }

    override fun onCompleted() = manager.syncDialProcessListeners.forEach { it.onCompleted() }

    override fun onError(throwable: Throwable) = manager.syncDialProcessListeners.forEach { it.onError(throwable) }
}

/**
 * Builds a photo dial on the base dial at config.filePath (a zip holding position.json, which
 * names the watch's position for each app-side time position) and sends it.
 */
class PhotoDialSyncTask(private val config: DialConfig, private val manager: TGDeviceManager) :
    ThreadUtils.SimpleTask<String?>() {
    override fun doInBackground(): String? {
        val base = File(config.filePath ?: return null)
        val dir = File(base.parentFile, base.nameWithoutExtension)
        val files = ZipUtils.unzipFile(base, dir) ?: return null
        return manager.findPositionConfig(files, config.timePosition)?.optString("Position")
    }

    override fun onSuccess(timePosition: String?) {
        manager.syncPhotoDial(config, config.filePath ?: return, timePosition ?: config.timePosition.toString())
    }
}
