package com.valrevo.login.http

import app.api.ApiService
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import network.DataRepository
import javax.inject.Inject

/** Binds a third-party sign-in to an account: the verify code of a new one, then the binding. */
class BindAccountModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val apiService by lazy { createService(ApiService::class.java) }

    suspend fun sendVerifyCode(username: String, checkType: String): BaseResponse<*> =
        apiService.sendVerifyCode(mapOf("username" to username, "checkType" to checkType))

    suspend fun bindThirdParty(params: HashMap<String, Any>): BaseResponse<Any?> =
        apiService.bindThirdParty(params) as BaseResponse<Any?>
}
