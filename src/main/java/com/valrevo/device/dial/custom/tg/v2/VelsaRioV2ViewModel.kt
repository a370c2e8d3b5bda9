/*
 * Holds a TG photo dial while it is edited: the wallpaper data set by the screen, the three
 * time-position choices, a background bitmap and a time bitmap. The background comes either from
 * the server's URL or from a crop. Set the wallpaper data first, because loadStyleItems,
 * downloadBaseDial and uploadDialData all read it. Saving sends the colour, the time position and
 * the background as base64 PNG. buildDialFile hands the caller the base dial zip path and a
 * 240×280 copy of the background for building the watch file.
 */
package com.valrevo.device.dial.custom.tg.v2

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ImageUtils
import com.deepblu.deeprio.R
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.dial.DialListModel
import com.valrevo.device.dial.custom.tg.bean.GetTGDialWallpaperData
import com.valrevo.device.dial.custom.tg.bean.SaveVelsaRioBody
import com.valrevo.device.dial.custom.tg.bean.VelsaRioStyleV2Item
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.UserModel
import java.io.File
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.session.UserSession

/**
 * The TG photo dial being made: its wallpaper data, time positions, background picture (the
 * server's or one cropped to the screen's size), the base dial file it is built on, and saving it.
 */
class VelsaRioV2ViewModel @Inject constructor(
    application: Application,
    model: DialListModel,
    private val deviceStateModel: DeviceStateModel,
    private val userModel: UserModel,
) : BaseViewModel<DialListModel>(application, model) {

    private var wallpaperData: GetTGDialWallpaperData? = null
    private val styleItems = MutableLiveData<List<VelsaRioStyleV2Item>>()
    private val loadResult = MutableLiveData<Boolean>()
    private var backgroundBitmap: Bitmap? = null
    private var timeBitmap: Bitmap? = null

    private val filesDir get() = getApplication<Application>().filesDir
    /**
     * The fixed name lets hasBaseDial find a base dial kept from an earlier visit.
     */
    private val baseDialFile get() = File(filesDir, "tg_custom_base.zip")

    fun setWallpaperData(data: GetTGDialWallpaperData) {
        wallpaperData = data
    }

    fun getWallpaperData() = wallpaperData

    fun loadStyleItems() {
        // Missing data defaults to position 0. For example, timePosition 1 checks only the centre
        // item, and a value outside 0–2 checks none.
        val position = wallpaperData?.timePosition ?: 0
        styleItems.value = listOf(
            VelsaRioStyleV2Item(position == 0, R.drawable.dial_time_style_top, 0),
            VelsaRioStyleV2Item(position == 1, R.drawable.dial_time_style_center, 1),
            VelsaRioStyleV2Item(position == 2, R.drawable.dial_time_style_bottom, 2),
        )
    }

    fun getStyleItems(): LiveData<List<VelsaRioStyleV2Item>> = styleItems

    /** Whether the server's background picture could be had (true without one). */
    fun getLoadResult(): LiveData<Boolean> = loadResult

    fun setBackgroundUrl(url: String?) {
        // Having no server picture counts as success, so the screen can go on with one the user
        // picks.
        if (url.isNullOrEmpty()) {
            loadResult.value = true
            return
        }
        // Network or stream errors go to the second block and report false.
        launchRequest(false, {
            // Runs on IO. decodeStream gives null for data that is not an image, and that null
            // reports false on the next line.
            backgroundBitmap = withContext(Dispatchers.IO) { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }
            loadResult.value = backgroundBitmap != null
        }, { loadResult.value = false })
    }

    fun setBackgroundBitmap(bitmap: Bitmap?) {
        // A null bitmap keeps the previous background instead of clearing it.
        if (bitmap != null) backgroundBitmap = bitmap
    }

    fun setTimeBitmap(bitmap: Bitmap) {
        timeBitmap = bitmap
    }

    fun isCircleScreen() = false

    /**
     * The 240×280 size matches the crop size in GarteLixActivity. buildDialFile scales the
     * background to it.
     */
    fun getCropWidth(): Int? = 240

    fun getCropHeight(): Int? = 280

    fun hasBaseDial() = baseDialFile.isFile

    /** The base dial's address (none when the server gave none) and the file it goes to. */
    fun downloadBaseDial(callback: (String?, File) -> Unit) = callback(wallpaperData?.dialFile, baseDialFile)

    fun getFileUri(context: Context, file: File): Uri? = Uri.fromFile(file)

    fun createCropFile() = File(getApplication<Application>().cacheDir, "tg_custom_crop.png")

    /** Keeps the cropped picture as the dial's background. */
    fun saveCustomBackground(cropFile: File?, callback: (String) -> Unit) {
        // Returns without calling back when the crop file is missing.
        if (cropFile == null || !cropFile.isFile) return
        val background = File(filesDir, "tg_custom_bg.png")
        // Overwrites any earlier background, so only the latest crop is kept.
        cropFile.copyTo(background, true)
        callback(background.path)
    }

    fun uploadDialData(success: () -> Unit, failure: () -> Unit) = launchRequest(true, {
        val data = wallpaperData
        // With no background, null is sent as the picture. NO_WRAP keeps the base64 text on one
        // line. PNG is lossless, so the quality of 100 has no effect.
        val picture = backgroundBitmap?.let { Base64.encodeToString(ImageUtils.bitmap2Bytes(it, Bitmap.CompressFormat.PNG, 100), Base64.NO_WRAP) }
        // Without wallpaper data, a null colour and position 0 are sent.
        model.saveTgCustomWallpaper(
            SaveVelsaRioBody(UserSession.userId, deviceStateModel.getDialQueryKey(), data?.color, data?.timePosition ?: 0, picture)
        )
        // Reached only when the save call returns without throwing. Otherwise the error is shown
        // and failure runs.
        success()
    }, {
        showError(it)
        failure()
    })

    fun getUserModel(): UserModel? = userModel

    /** The base dial file and the background scaled to the screen. */
    fun buildDialFile(callback: (String, Bitmap) -> Unit) {
        // Without a background, the callback is never called.
        val background = backgroundBitmap ?: return
        // Scales to exactly 240×280 whatever the source shape. For example, a 1080×1080 bitmap is
        // squeezed to 240×280.
        callback(baseDialFile.path, Bitmap.createScaledBitmap(background, getCropWidth()!!, getCropHeight()!!, true))
    }
}
