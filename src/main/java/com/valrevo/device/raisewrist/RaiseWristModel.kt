/*
 * Sends a wrist-raise configuration body to the server: the API service is built once, on first
 * use, by the base model's createService, and save2Server runs the request on the IO dispatcher,
 * returning its BaseResponse to the suspended caller.
 */
package com.valrevo.device.raisewrist

import app.api.ApiService
import com.valrevo.device.bean.RaiseWristConfigBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import network.DataRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RaiseWristModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    /**
     * 服务器
     */
    private val service by lazy {
        createService(ApiService::class.java)
    }

    /**
     * 保存到服务器
     */
    suspend fun save2Server(config: RaiseWristConfigBody): BaseResponse<Void> = withContext(Dispatchers.IO) {
        service.configRaiseWrist(config)
    }

}
