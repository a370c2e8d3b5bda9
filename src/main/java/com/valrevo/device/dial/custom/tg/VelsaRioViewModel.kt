/*
 * Fetches the user's TG custom dial for the current watch into wallpaper, which the activity
 * observes for its picture and passes to the editor.
 */
package com.valrevo.device.dial.custom.tg

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.dial.DialListModel
import com.valrevo.device.dial.custom.tg.bean.GetTGDialWallpaperData
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/** The user's TG custom dial as the server keeps it. */
class VelsaRioViewModel @Inject constructor(
    application: Application,
    model: DialListModel,
    private val deviceStateModel: DeviceStateModel,
) : BaseViewModel<DialListModel>(application, model) {

    val wallpaper = MutableLiveData<GetTGDialWallpaperData>()

    fun load() = launchRequest(true) {
        // When the device state has no dial query key, an empty string is sent rather than the
        // request being skipped.
        wallpaper.value = model.getTgCustomWallpaper(deviceStateModel.getDialQueryKey().orEmpty())
    }
}
