package com.valrevo.bind.search

import app.api.ApiService
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiService as DataRepository

/**
 * The watches the app can bind: the server's product series, a page at a time.
 */
class SearchDeviceModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {
    private val service by lazy { createService(ApiService::class.java) }

    suspend fun getProductList(page: Int, size: Int) = withContext(Dispatchers.IO) {
        service.getAppDeviceSeries(mapOf("pageNum" to page, "pageSize" to size))
    }
}
