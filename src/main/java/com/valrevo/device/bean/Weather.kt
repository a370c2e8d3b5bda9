package com.valrevo.device.bean

/**
 * Today's weather of a city as the watch shows it (temperatures in the unit asked for).
 */
data class Weather(
    var type: Int = 0,
    var temp: Int = 0,
    var minTemp: Int = 0,
    var maxTemp: Int = 0,
)
