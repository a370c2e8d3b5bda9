package com.valrevo.bind.selectproduct

/**
 * A product series (getAppDeviceSeries) and its products.
 */
data class Series(var name: String = "", var products: List<Product> = emptyList())
