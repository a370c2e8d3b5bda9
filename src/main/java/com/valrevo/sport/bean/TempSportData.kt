/*
 * Data class that bundles a sport type, seconds, distance and GPS points.
 */
package com.valrevo.sport.bean

import com.valrevo.bean.LatLngPoint

data class TempSportData(
    var sportType: Int,
    var seconds: Long,
    var distance: Long,
    var gps: List<LatLngPoint>,
)
