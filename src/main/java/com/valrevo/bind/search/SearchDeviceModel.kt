package com.valrevo.bind.search

import app.api.ApiService
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.DataRepository

/**
 * The watches the app can bind: the server's product series, a page at a time.
 */
class SearchDeviceModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {
    private val service by lazy { createService(ApiService::class.java) }

    suspend fun getProductList(page: Int, size: Int) = withContext(Dispatchers.IO) {
        service.getAppDeviceSeries(mapOf("pageNum" to page, "pageSize" to size))
    }

    /** All the products, without their series. */
    suspend fun getProducts(page: Int, size: Int) = withContext(Dispatchers.IO) {
        service.getAppDeviceProducts(mapOf("pageNum" to page, "pageSize" to size))
    }

    /** The product of a model type, with the SDK that drives it. */
    suspend fun getProductSdk(type: String) = withContext(Dispatchers.IO) {
        service.getAppDeviceSdk(mapOf("type" to type))
    }
}
