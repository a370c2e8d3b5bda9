package com.valrevo.device.weather.city

import app.api.ApiService
import com.blankj.utilcode.util.SPUtils
import com.valrevo.device.weather.city.bean.CityItem
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.session.UserSession
import util.GsonUtils2
import network.DataRepository

/** The cities the weather can be picked for (the server's list) and the one picked for the current watch. */
class SelectCityModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {
    private val service by lazy { createService(ApiService::class.java) }

    suspend fun getChinaCities() = withContext(Dispatchers.IO) { service.getChinaCities() }

    /** The picked city, or null while the weather follows the phone's location. */
    fun getSelectedCity(): CityItem? = SPUtils.getInstance().getString(key()).takeIf { it.isNotEmpty() }
        ?.let { GsonUtils2.instance.fromJson(it, CityItem::class.java) }

    fun saveSelectedCity(city: CityItem) = SPUtils.getInstance().put(key(), GsonUtils2.instance.toJson(city))

    private fun key() = "weather_city_${UserSession.deviceId}"
}
