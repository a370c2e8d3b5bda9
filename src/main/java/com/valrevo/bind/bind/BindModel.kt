/*
 * Wraps the device binding endpoints of the remote API as suspend functions for the binding
 * screens. Each call switches to the IO dispatcher, runs one request on a service created from the
 * shared data repository, and returns the server's response unchanged. Device updates and serial
 * number checks send their fields as a key-value map rather than as separate arguments.
 */
package com.valrevo.bind.bind

import app.api.ApiService
import com.valrevo.bind.bean.DeviceBind
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.DataRepository

class BindModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository) {

    /**
     * Built by the base model's createService on first access and then reused by every call on
     * this instance.
     */
    private val apiService: ApiService by lazy {
        createService(ApiService::class.java)
    }

    suspend fun unbind(userId: Long, deviceId: Long): BaseResponse<Void> {
        // withContext runs the request on the IO pool and hands its response back as the result of
        // unbind.
        return withContext(Dispatchers.IO) {
            apiService.unbindDevice(userId, deviceId)
        }
    }

    suspend fun bindHelp(type: String): BaseResponse<String> {
        return withContext(Dispatchers.IO) {
            apiService.getDeviceBindingHelp(type)
        }
    }


    suspend fun bindDevice(
        userId: Long,
        mac: String,
        name: String,
        type: String,
        sn: String
    ): BaseResponse<DeviceBind> {
        return withContext(Dispatchers.IO) {
            apiService.bindDevice(userId, mac, name, type, sn)
        }
    }

    suspend fun getBindHelpByErrorType(errorType: Int): BaseResponse<String> {

        return withContext(Dispatchers.IO) {
            apiService.getDeviceBindExceptionPage(errorType)
        }
    }

    suspend fun updateDeviceInfo(
        userId: Long,
        deviceId: Long,
        name: String?,
        sn: String?,
        mode: String?,
        firmwareVersion: String?
    ): BaseResponse<Void> {
        return withContext(Dispatchers.IO) {
            // Only non-null optional fields become keys, so a null argument is omitted rather than
            // sent as null; for example, name "A" with sn, mode and firmwareVersion null sends
            // userId, deviceId and name.
            val map = HashMap<String, Any>()
            map["userId"] = userId
            map["deviceId"] = deviceId
            name?.let {
                map["name"] = name
            }
            sn?.let {
                map["sn"] = sn
            }
            mode?.let {
                map["mode"] = mode
            }
            firmwareVersion?.let {
                map["firmwareVersion"] = firmwareVersion
            }
            apiService.updateDeviceInfo(map)
        }
    }

    suspend fun validateDevice(
        deviceType: String,
        mac: String,
        sn: String
    ): BaseResponse<DeviceBind> {
        return withContext(Dispatchers.IO) {
            // All three values are required and go to the server together in one map.
            val map = HashMap<String, Any>()
            map["deviceType"] = deviceType
            map["mac"] = mac
            map["sn"] = sn
            apiService.checkDeviceSerialNumber(map)
        }
    }
}
