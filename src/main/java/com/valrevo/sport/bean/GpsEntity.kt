package com.valrevo.sport.bean

/**
 * A workout's route (DBSportRecordBean.data as JSON): each point offset seconds after the one
 * before.
 */
class GpsEntity {
    var gps: List<GpsLatLng>? = null

    data class GpsLatLng(var lat: Double = 0.0, var lng: Double = 0.0, var offset: Int = 0)
}
