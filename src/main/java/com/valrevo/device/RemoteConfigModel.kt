/*
 * Wraps ApiService endpoints in suspend functions that switch to Dispatchers.IO, so callers can
 * call them from the main thread. The service is created lazily through createService the first
 * time it is used.
 */
package com.valrevo.device

import app.api.ApiService
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.device.message.MessageItem
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.DataRepository

class RemoteConfigModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val service by lazy {
        createService(ApiService::class.java)
    }

    suspend fun getMessageApps(deviceType: String?) = withContext(Dispatchers.IO) {
        // A null device type is sent as an empty string.
        service.getAppMessageList(deviceType.orEmpty())
    }

    suspend fun getDeviceConfig(userId: Long, deviceId: Long) = withContext(Dispatchers.IO) {
        service.getDeviceConfig(userId, deviceId)
    }

    /**
     * Only userId and deviceId are always sent. A null name or firmware version leaves its key out
     * of the map.
     */
    suspend fun updateDeviceInfo(userId: Long, deviceId: Long, name: String?, firmwareVersion: String?) = withContext(Dispatchers.IO) {
        val params = HashMap<String, Any>()
        params["userId"] = userId
        params["deviceId"] = deviceId


        name?.let { params["name"] = it }
        firmwareVersion?.let { params["firmwareVersion"] = it }

        service.updateDeviceInfo(params)
    }

}
