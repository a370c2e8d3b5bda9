package com.valrevo.login.http

import app.api.ApiService
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.regioncode.v2.RegionHost
import network.DataRepository
import javax.inject.Inject

/**
 * The account requests of the login and register screens: login, visitor and third-party sign-in,
 * verify codes, register and reset password, and the regions.
 */
class LoginModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val apiService by lazy { createService(ApiService::class.java) }

    suspend fun login(username: String, password: String): LoginResultDataEnty =
        apiService.login(mapOf("username" to username, "password" to password)).data!!

    suspend fun visitorToken(): String = apiService.getVisitorToken().data!!

    /** The account, or a map with the uuid to bind when the sign-in is not bound to one yet. */
    suspend fun authTokenLogin(param: Map<String, Any?>, source: String, region: String): Any? =
        apiService.authTokenLoginBySource(param, source, region).data

    suspend fun sendVerifyCode(username: String, checkType: String) {
        apiService.sendVerifyCode(mapOf("username" to username, "checkType" to checkType))
    }

    suspend fun compareVerifyCode(username: String, code: String) {
        apiService.compareVerifyCode(mapOf("username" to username, "verifyCode" to code))
    }

    suspend fun register(username: String, password: String, region: String, code: String): LoginResultDataEnty =
        apiService.register(password, region, "android", username, code).data!!

    suspend fun resetPassword(username: String, password: String, code: String) {
        apiService.resetPassword(mapOf("username" to username, "password" to password, "verifyCode" to code))
    }

    suspend fun regions(): List<RegionHost> = apiService.getRegionAreas().data.orEmpty()
}
