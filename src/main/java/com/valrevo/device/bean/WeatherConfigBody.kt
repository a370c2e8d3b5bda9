package com.valrevo.device.bean

/**
 * The weather setting of a device: switch (1 on), city and unit; null fields are not sent.
 */
data class WeatherConfigBody(
    var userId: Long = 0L,
    var deviceId: Long = 0L,
    var on: Int? = null,
    var city: String? = null,
    var unit: Int? = null,
)
