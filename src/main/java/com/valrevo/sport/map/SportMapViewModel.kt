/*
 * Holds the latest workout and redraws its GPS path each time it changes, on whichever map the
 * base class set up.
 */
package com.valrevo.sport.map

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.sport.BaseMapViewModel
import com.valrevo.sport.bean.TempSportData
import com.google.android.gms.maps.model.LatLng as GoogleLatLng
import javax.inject.Inject

/**
 * The map of the workout going on: its route so far, redrawn as it grows.
 */
class SportMapViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseMapViewModel<BaseModel>(application, model) {

    val workout = MutableLiveData<TempSportData?>()

    fun setWorkout(data: TempSportData?) {
        workout.value = data
        // A null aMap sends the draw to the Google map. Each draw method returns at once if its
        // own map is null.
        if (aMap != null) drawPathOnAmap() else drawPathOnGoogleMap()
    }

    override fun drawPathOnAmap() {
        val map = aMap ?: return
        map.clear()
        // The map is cleared first, so each update draws the whole route once. A null workout or
        // gps list draws an empty path.
        aMapHelper?.drawPath(app, map, mapContainer?.width ?: 0, mapContainer?.height ?: 0, workout.value?.gps.orEmpty().map { it.latLng })
    }

    override fun drawPathOnGoogleMap() {
        val map = googleMap ?: return
        // AMap points are copied into Google LatLng by latitude and longitude.
        gMapHelper?.drawPath(app, map, mapContainer?.width ?: 0, mapContainer?.height ?: 0,
            workout.value?.gps.orEmpty().map { GoogleLatLng(it.latLng.latitude, it.latLng.longitude) })
    }
}
