package com.valrevo.device.bean

/**
 * The city at a place (getReverseGeocoding, Weather.cityBean).
 */
data class City(var city: String? = null)
