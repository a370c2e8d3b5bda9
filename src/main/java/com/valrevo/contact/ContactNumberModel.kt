/*
 * Sends a user's contact numbers to the backend through ApiService.saveUserInfo, running on the IO
 * dispatcher so the caller's thread is not blocked.
 */
package com.valrevo.contact

import app.api.ApiService
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.DataRepository
import javax.inject.Inject

class ContactNumberModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    /**
     * Created once, on first use.
     */
    val apiService by lazy { createService(ApiService::class.java) }

    suspend fun updateUserInfo(userId: Long, phone: String?, fixedPhone: String?): BaseResponse<LoginResultDataEnty> {
        return withContext(Dispatchers.IO) {
            val param = mutableMapOf<String, Any>()
            param["id"] = userId
            // Null numbers are left out of the request instead of being sent, so a phone-only call
            // sends just id and phone.
            phone?.let {
                param["phone"] = it
            }
            fixedPhone?.let {
                param["fixedPhone"] = it
            }
            apiService.saveUserInfo(param)
        }
    }
}
