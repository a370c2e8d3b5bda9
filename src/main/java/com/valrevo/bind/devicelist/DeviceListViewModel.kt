/*
 * Supplies the device list screen's view model, which only forwards the injected application and
 * model to DataViewModel.
 */
package com.valrevo.bind.devicelist

import android.app.Application
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import javax.inject.Inject

class DeviceListViewModel @Inject constructor(
    application: Application,
    model: BaseModel
) : DataViewModel(application, model) {
}
