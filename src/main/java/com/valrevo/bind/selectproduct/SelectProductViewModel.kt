package com.valrevo.bind.selectproduct

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.bind.search.SearchDeviceModel
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/** The products to choose from: those given, else all the server's. */
class SelectProductViewModel @Inject constructor(application: Application, model: SearchDeviceModel) :
    BaseViewModel<SearchDeviceModel>(application, model) {

    val products = MutableLiveData<List<Product>>()

    fun loadProducts() = launchRequest(true) {
        products.postValue(model.getProducts(1, 100).data?.list.orEmpty())
    }

    /** The product chosen, with the SDK that drives it; one without (the app's catalog) asks the server for it. */
    fun select(product: Product, onSelected: (Product) -> Unit) {
        if (product.sdkType.isNotEmpty()) return onSelected(product)
        launchRequest(true) {
            model.getProductSdk(product.type).data?.let(onSelected)
        }
    }
}
