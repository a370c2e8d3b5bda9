/*
 * Reads and writes the watch's activity center through DeviceManager. subscribe with AppCenter or
 * AppCenterStyle fetches the menu or the style config, and sendData writes them back. Results are
 * posted to LiveData, so the callbacks can run off the main thread. When both are saved, the style
 * goes first and the menu follows only once the watch accepts the style.
 */
package com.valrevo.device.activtycenter

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.IData
import com.valrevo.device.activtycenter.bean.ActivityCenterConfig
import com.valrevo.device.activtycenter.bean.ActivityCenterStyleConfig
import com.valrevo.device.activtycenter.bean.EditActivityCenterBean
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/** The watch's activity center: its app menu (each shown or hidden) and the menu's style. */
class ActivityCenterViewModel @Inject constructor(application: Application, model: DeviceStateModel) :
    BaseViewModel<DeviceStateModel>(application, model) {

    /**
     * Looked up on each use rather than held in a field.
     */
    private val watch get() = DeviceManager.getInstance(getApplication())
    private val items = MutableLiveData<List<EditActivityCenterBean>>()
    private val style = MutableLiveData<ActivityCenterStyleConfig?>()

    val itemsLiveData: LiveData<List<EditActivityCenterBean>> = items
    val styleLiveData: LiveData<ActivityCenterStyleConfig?> = style

    /**
     * A reply of another type, or one with null items, posts an empty list.
     */
    fun loadMenus() = watch.subscribe(IData.Cmd.AppCenter) { items.postValue((it as? ActivityCenterConfig)?.items.orEmpty()) }

    /**
     * A reply of another type posts null, which the style screen shows as no rows.
     */
    fun loadStyle() = watch.subscribe(IData.Cmd.AppCenterStyle) { style.postValue(it as? ActivityCenterStyleConfig) }

    /** Sends the menu, after the style when one is given; the callback gets whether the watch took all. */
    fun save(styleType: Int?, items: List<EditActivityCenterBean>, callback: (Boolean) -> Unit) {
        // Without a style, only the menu is sent and the callback gets its result directly.
        if (styleType == null) return watch.sendData(ActivityCenterConfig(items), callback)
        // If the watch refuses the style, the callback gets false and the menu is never sent. So
        // true means both were accepted.
        watch.sendData(ActivityCenterStyleConfig(styleType)) { saved ->
            if (saved) watch.sendData(ActivityCenterConfig(items), callback) else callback(false)
        }
    }
}
