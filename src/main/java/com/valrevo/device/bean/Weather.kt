package com.valrevo.device.bean

/**
 * The weather at a place (getWeather) and the city it is for.
 */
data class Weather(var cityBean: City? = null)
