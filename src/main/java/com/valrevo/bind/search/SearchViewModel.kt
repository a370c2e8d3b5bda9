package com.valrevo.bind.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.bind.selectproduct.Product
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job

/** Finds the server's products by name. */
class SearchViewModel @Inject constructor(application: Application, model: SearchDeviceModel) :
    BaseViewModel<SearchDeviceModel>(application, model) {

    val products = MutableLiveData<List<Product>>()
    private var all: List<Product>? = null
    private var searching: Job? = null

    /**
     * The products whose name or model holds the text (all of them for no text); a search still
     * waiting for the list gives way to the newer text.
     */
    fun search(text: String) {
        searching?.cancel()
        searching = launchRequest(false) {
            val list = all ?: model.getProducts(1, 100).data?.list.orEmpty().also { all = it }
            products.postValue(list.filter { it.name.contains(text.trim(), true) || it.type.contains(text.trim(), true) })
        }
    }
}
