/*
 * Reaches the weather backend through ApiService for reverse geocoding, the forecast and the
 * weather settings, with each call run on the IO dispatcher so callers may use it from the main
 * thread.
 */
package com.valrevo.device.weather

import app.api.ApiService
import com.valrevo.device.bean.City
import com.valrevo.device.bean.Weather
import com.valrevo.device.bean.WeatherConfigBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.DataRepository

class WeatherModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

	/**
	 * The service is created on first use, not when the model is built.
	 */
	private val service by lazy { createService(ApiService::class.java) }

	suspend fun getCity(lat: String, lng: String): BaseResponse<City> = withContext(Dispatchers.IO) { service.getReverseGeocoding(lat, lng) }

	suspend fun getWeather(lat: String, lng: String, unit: Int): BaseResponse<Weather> = withContext(Dispatchers.IO) { service.getWeather(lat, lng, unit) }

	suspend fun setWeatherConfig(config: WeatherConfigBody): BaseResponse<Void> =
		withContext(Dispatchers.IO) {
			// The config object is split into its fields for the service call.
			service.configWeather(config.userId, config.deviceId, config.on, config.city, config.unit)
		}
}
