package com.valrevo.device.bean

/**
 * The weather at a place (getWeather), the city it is for, and today's values as the watch shows
 * them (temperatures in the unit asked for).
 */
data class Weather(
    var cityBean: City? = null,
    var type: Int = 0,
    var temp: Int = 0,
    var minTemp: Int = 0,
    var maxTemp: Int = 0,
)
