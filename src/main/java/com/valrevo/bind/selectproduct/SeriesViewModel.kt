/*
 * Fetches the product series through SearchDeviceModel.getProductList and publishes them in series
 * for SeriesActivity to observe.
 */
package com.valrevo.bind.selectproduct

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.bind.search.SearchDeviceModel
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/** The server's product series, each with its products. */
class SeriesViewModel @Inject constructor(application: Application, model: SearchDeviceModel) :
    BaseViewModel<SearchDeviceModel>(application, model) {

    val series = MutableLiveData<List<Series>>()

    /**
     * If the response has no data or no list, an empty list is posted, so the screen shows no
     * rows.
     */
    fun loadSeries() = launchRequest(true) {
        series.postValue(model.getProductList(1, 100).data?.list.orEmpty())
    }
}
