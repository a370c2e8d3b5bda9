/*
 * Stands in for Google Maps (com.google.android.gms:play-services-maps), which Maven Central does
 * not serve. A map is a renderer: this one draws nothing and keeps what it is given (its camera,
 * polylines, markers and shown location); tap(latLng) is a user's tap on it. The sport screens use
 * it only where Google Play services are installed (util.GsonUtils2.useAMap); the place picker
 * (SelectPlaceActivity) always.
 */
package com.google.android.gms.maps

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class UiSettings {
    var isZoomControlsEnabled = true
    var isZoomGesturesEnabled = true
    var isRotateGesturesEnabled = true
    var isTiltGesturesEnabled = true
    var isScrollGesturesEnabled = true
    var isMyLocationButtonEnabled = true
}

class GoogleMap {
    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    val uiSettings = UiSettings()
    val polylines = ArrayList<List<LatLng>>()
    val markers = ArrayList<Marker>()
    var cameraTarget: LatLng? = null
    var cameraZoom = 0f
    var isMyLocationEnabled = false

    /** Where the location layer shows the phone (what its location source last gave). */
    var myLocation: Location? = null
    private var locationSource: LocationSource? = null
    private var markerClick: OnMarkerClickListener? = null
    private var mapClick: OnMapClickListener? = null

    fun addPolyline(points: List<LatLng>) {
        polylines += points
    }

    fun addMarker(options: MarkerOptions) = Marker(options.title, null, options.position).also { markers += it }

    fun moveCamera(update: CameraUpdate) {
        cameraTarget = update.target
        cameraZoom = update.zoom
    }

    fun setLocationSource(source: LocationSource?) {
        locationSource?.deactivate()
        locationSource = source
        source?.activate { myLocation = it }
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClick = listener
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClick = listener
    }

    /** A tap on the map at latLng (on a marker there, the marker's listener gets it first). */
    fun tap(latLng: LatLng) {
        val marker = markers.firstOrNull { it.position == latLng }
        if (marker != null && markerClick?.onMarkerClick(marker) == true) return
        mapClick?.onMapClick(latLng)
    }

    fun clear() {
        polylines.clear()
        markers.clear()
    }
}

class CameraUpdate internal constructor(val target: LatLng, val zoom: Float)

object CameraUpdateFactory {
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}

interface LocationSource {
    fun interface OnLocationChangedListener {
        fun onLocationChanged(location: Location)
    }

    fun activate(listener: OnLocationChangedListener)
    fun deactivate()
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

/** The map as a fragment of a layout; the map is ready once the fragment's view is. */
class SupportMapFragment : Fragment() {
    val map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}
