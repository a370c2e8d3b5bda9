/*
 * load fetches the saved style into wallpaper for display. dialData is the working copy: the
 * editor hands it over with setDialData, then changes it through the setters, which do nothing
 * until it is set. saveCustomDial uploads that copy with both pictures base64-encoded, sends the
 * background and preview to the watch only when it is connected, and reports through the
 * callbacks.
 */
package com.valrevo.device.dial.custom.my

import android.app.Application
import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ImageUtils
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.dial.DialListModel
import com.valrevo.device.dial.custom.my.bean.GetLctDialWallpaperData
import com.valrevo.device.dial.custom.my.bean.SaveDialWallpaperBody
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import java.io.File
import javax.inject.Inject
import user.session.UserSession

/**
 * The user's custom dial of the "my" line: the style being edited (dialData), saving it with its
 * pictures to the server, and sending it to the watch.
 */
class ElreRiaViewModel @Inject constructor(
    application: Application,
    model: DialListModel,
    private val deviceStateModel: DeviceStateModel,
) : BaseViewModel<DialListModel>(application, model) {

    /**
     * setDialData is the only way to replace it. The setters edit this same object, so the caller
     * that passed it in sees the changes.
     */
    var dialData: GetLctDialWallpaperData? = null
        private set
    val wallpaper = MutableLiveData<GetLctDialWallpaperData>()

    fun load() = launchRequest(true) {
        wallpaper.value = model.getLctCustomWallpaper(deviceStateModel.getDialQueryKey().orEmpty())
    }

    fun setDialData(data: GetLctDialWallpaperData) {
        dialData = data
    }

    /** 0 top, 1 bottom. */
    fun setTimePlace(place: Int) {
        dialData?.timePlace = place
    }

    fun setTopOn(on: Boolean) {
        dialData?.topOn = if (on) 1 else 0
    }

    fun setBottomOn(on: Boolean) {
        dialData?.bottomOn = if (on) 1 else 0
    }

    fun setTopContent(content: Int?) {
        dialData?.topContent = content
    }

    fun setBottomContent(content: Int?) {
        dialData?.bottomContent = content
    }

    /** Saves the style with the background and the preview, then sends the dial to the watch. */
    fun saveCustomDial(background: File, preview: Bitmap, success: (GetLctDialWallpaperData) -> Unit, failure: () -> Unit) =
        launchRequest(true, {
            // setDialData must have been called first, or this throws.
            val data = dialData!!
            model.saveLctCustomWallpaper(
                SaveDialWallpaperBody(
                    UserSession.userId, deviceStateModel.getDialQueryKey(), data.timePlace, data.color, data.topOn, data.bottomOn,
                    data.topContent, data.bottomContent, base64(ImageUtils.getBitmap(background)), base64(preview),
                )
            )
            val manager = DeviceManager.getInstance(getApplication())
            // A disconnected watch is not a failure: the dial is still saved on the server and
            // success still runs.
            if (manager.isConnected()) manager.sendDialPreview(background.path, preview)
            success(data)
        }, {
            showError(it)
            failure()
        })

    /**
     * Encodes as PNG (the quality value has no effect for PNG) with NO_WRAP, so the string has no
     * line breaks. A null bitmap gives null, which leaves that field empty in the body.
     */
    private fun base64(bitmap: Bitmap?) =
        bitmap?.let { Base64.encodeToString(ImageUtils.bitmap2Bytes(it, Bitmap.CompressFormat.PNG, 100), Base64.NO_WRAP) }
}
