/*
 * Stands in for the AMap (Gaode) map SDK (com.amap.api.maps), which no registry serves. A map is a
 * renderer: this one draws nothing and keeps what it is given (camera, polylines, markers, the
 * location shown), so that tests and the start command can read it.
 */
package com.amap.api.maps

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.widget.FrameLayout
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions

class UiSettings {
    var isZoomControlsEnabled = true
    var isZoomGesturesEnabled = true
    var isCompassEnabled = false
    var isRotateGesturesEnabled = true
    var isTiltGesturesEnabled = true
    var isScrollGesturesEnabled = true
    var isMyLocationButtonEnabled = false
}

class CameraUpdate(val target: LatLng? = null, val zoom: Float? = null, val bounds: LatLngBounds? = null)

object CameraUpdateFactory {
    @JvmStatic fun zoomTo(zoom: Float) = CameraUpdate(zoom = zoom)
    @JvmStatic fun newLatLng(latLng: LatLng) = CameraUpdate(target = latLng)
    @JvmStatic fun changeLatLng(latLng: LatLng) = CameraUpdate(target = latLng)
    @JvmStatic fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
    @JvmStatic fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int) =
        CameraUpdate(bounds.center, bounds = bounds)
}

interface LocationSource {
    fun activate(listener: OnLocationChangedListener?)
    fun deactivate()

    fun interface OnLocationChangedListener {
        fun onLocationChanged(location: Location?)
    }
}

object AMapUtils {
    /** Metres between two points. */
    @JvmStatic
    fun calculateLineDistance(a: LatLng, b: LatLng): Float {
        val result = FloatArray(1)
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result)
        return result[0]
    }
}

class AMap {
    val uiSettings = UiSettings()
    val polylines = ArrayList<Polyline>()
    val markers = ArrayList<Marker>()
    var cameraTarget: LatLng? = null
        private set
    var myLocation: Location? = null
        private set
    var isMyLocationEnabled = false
    private var locationSource: LocationSource? = null

    fun moveCamera(update: CameraUpdate) {
        update.target?.let { cameraTarget = it }
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun setMapTextZIndex(index: Int) {}

    fun setMyLocationStyle(style: MyLocationStyle) {}

    /** The source is activated at once; each location it reports becomes myLocation. */
    fun setLocationSource(source: LocationSource?) {
        locationSource?.deactivate()
        locationSource = source
        source?.activate { location -> if (location != null) myLocation = location }
    }

    fun addPolyline(options: PolylineOptions) = Polyline(options.points.toList()).also { polylines += it }

    fun addMarker(options: MarkerOptions?) = Marker(options?.position).also { markers += it }

    fun clear() {
        polylines.clear()
        markers.clear()
    }
}

/** The map view: its map exists from creation on. */
class TextureMapView(context: Context) : FrameLayout(context) {
    val map = AMap()

    fun onCreate(savedInstanceState: Bundle?) {}
    fun onResume() {}
    fun onPause() {}
    fun onSaveInstanceState(outState: Bundle) {}
    fun onDestroy() {}
}
