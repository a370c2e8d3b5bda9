package com.valrevo.device.dial

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.bean.Dial
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/**
 * A paged list of dials: the market by downloads (typeId 0) or one category; loadMore adds the
 * next page until one comes back empty.
 */
class DialListViewModel @Inject constructor(
    application: Application,
    model: DialListModel,
    private val deviceStateModel: DeviceStateModel,
) : BaseViewModel<DialListModel>(application, model) {

    val dials = MutableLiveData<List<Dial>>()
    val hasMore = MutableLiveData(true)
    var typeId = 0L
    private var page = 0

    fun refresh() {
        page = 0
        dials.value = emptyList()
        hasMore.value = true
        loadMore()
    }

    fun loadMore() = launchRequest(true) {
        val list = model.getDials(typeId, page + 1, deviceStateModel.getDialQueryKey().orEmpty())
        if (list.isEmpty()) {
            hasMore.value = false
        } else {
            page++
            dials.value = dials.value.orEmpty() + list
        }
    }
}
