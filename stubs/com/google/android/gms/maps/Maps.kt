/*
 * Stands in for Google Maps (com.google.android.gms:play-services-maps), which Maven Central does
 * not serve. A map is a renderer: this one draws nothing and keeps what it is given. The app uses
 * it only where Google Play services are installed (util.GsonUtils2.useAMap), never here.
 */
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import com.google.android.gms.maps.model.LatLng

class UiSettings {
    var isZoomControlsEnabled = true
    var isZoomGesturesEnabled = true
    var isRotateGesturesEnabled = true
    var isTiltGesturesEnabled = true
    var isScrollGesturesEnabled = true
}

class GoogleMap {
    val uiSettings = UiSettings()
    val polylines = ArrayList<List<LatLng>>()
    var cameraTarget: LatLng? = null

    fun addPolyline(points: List<LatLng>) {
        polylines += points
    }

    fun clear() = polylines.clear()
}

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}

class MapView(context: Context) : FrameLayout(context) {
    private val map = GoogleMap()

    fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(map)
    fun onCreate(savedInstanceState: Bundle?) {}
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}
}
