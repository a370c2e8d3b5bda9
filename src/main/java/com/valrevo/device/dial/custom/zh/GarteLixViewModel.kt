/*
 * Fetches the user's zh custom dial for the current watch into wallpaper, which the activity shows
 * and passes to the style editor.
 */
package com.valrevo.device.dial.custom.zh

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.dial.DialListModel
import com.valrevo.device.dial.custom.zh.bean.GetDialWallpaperData
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/** The user's custom dial of the "zh" line as the server keeps it. */
class GarteLixViewModel @Inject constructor(
    application: Application,
    model: DialListModel,
    private val deviceStateModel: DeviceStateModel,
) : BaseViewModel<DialListModel>(application, model) {

    val wallpaper = MutableLiveData<GetDialWallpaperData>()

    fun load() = launchRequest(true) {
        // A missing dial query key is sent as an empty string.
        wallpaper.value = model.getZhCustomWallpaper(deviceStateModel.getDialQueryKey().orEmpty())
    }
}
