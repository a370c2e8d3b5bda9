package com.valrevo.device.dial

import app.api.ApiService
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import network.ApiService as DataRepository

/**
 * The dial market on the server, asked by the watch's dial query key (DeviceStateModel.getDialQueryKey).
 */
class DialListModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val service by lazy { createService(ApiService::class.java) }

    suspend fun getRecommendDials(key: String) = service.getTouchLinkArrPosDials(key)
}
