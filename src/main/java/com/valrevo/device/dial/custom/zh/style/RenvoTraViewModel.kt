package com.valrevo.device.dial.custom.zh.style

import android.app.Application
import android.graphics.Bitmap
import android.util.Base64
import com.blankj.utilcode.util.ImageUtils
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.dial.DialListModel
import com.valrevo.device.dial.custom.zh.bean.GetDialWallpaperData
import com.valrevo.device.dial.custom.zh.bean.SaveGarteLixBody
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import java.io.File
import javax.inject.Inject
import user.session.UserSession

/**
 * The style of the "zh" line's custom dial being edited (dialData): saving it with its pictures to
 * the server, and sending it to the watch.
 */
class RenvoTraViewModel @Inject constructor(
    application: Application,
    model: DialListModel,
    private val deviceStateModel: DeviceStateModel,
) : BaseViewModel<DialListModel>(application, model) {

    var dialData: GetDialWallpaperData? = null

    /** Saves the style with the background and the preview, then sends the dial to the watch. */
    fun save(background: File, preview: Bitmap, success: (GetDialWallpaperData) -> Unit) = launchRequest(true) {
        val data = dialData!!
        model.saveZhCustomWallpaper(
            SaveGarteLixBody(
                UserSession.userId, deviceStateModel.getDialQueryKey(), data.timePlace, data.color, data.topOn, data.bottomOn,
                data.topContent, data.bottomContent, base64(ImageUtils.getBitmap(background)), base64(preview),
            )
        )
        val manager = DeviceManager.getInstance(getApplication())
        if (manager.isConnected()) manager.sendDialPreview(background.path, preview)
        success(data)
    }

    private fun base64(bitmap: Bitmap?) =
        bitmap?.let { Base64.encodeToString(ImageUtils.bitmap2Bytes(it, Bitmap.CompressFormat.PNG, 100), Base64.NO_WRAP) }
}
