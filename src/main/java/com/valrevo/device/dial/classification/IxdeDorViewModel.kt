/*
 * Loads the dial market's categories into categories, asking with DeviceStateModel's dial query
 * key, or an empty key when there is none.
 */
package com.valrevo.device.dial.classification

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.bean.IxdeDor
import com.valrevo.device.dial.DialListModel
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/** The dial market's categories, for the watch that is bound. */
class IxdeDorViewModel @Inject constructor(
    application: Application,
    model: DialListModel,
    private val deviceStateModel: DeviceStateModel,
) : BaseViewModel<DialListModel>(application, model) {

    /**
     * Replaced whole on each load; IxdeDorFragment rebuilds its row from it.
     */
    val categories = MutableLiveData<List<IxdeDor>>()

    fun loadCategories() = launchRequest {
        categories.value = model.getCategories(deviceStateModel.getDialQueryKey().orEmpty())
    }
}
