package com.valrevo.sport

import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.LocationListener
import android.os.Bundle
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.LocationSource
import com.amap.api.maps.TextureMapView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel
import map.AMapHelper
import map.GMapHelper

/**
 * A view model with a map (AMap or Google's) and the phone's location on it. A screen hands it
 * its map view; the subclass sets the map up, draws on it and follows the location through the
 * overridable steps, which run in this order once the map is there: the UI settings, the map's
 * own setup, the start of location, onMapLoaded, the path.
 */
abstract class BaseMapViewModel<M : BaseModel>(application: Application, model: M) :
    BaseViewModel<M>(application, model), LocationSource {

    val app: Application = application
    val context: Context = application
    val aMapHelper: AMapHelper? = AMapHelper()
    val gMapHelper: GMapHelper? = GMapHelper()

    var aMap: AMap? = null
    var googleMap: GoogleMap? = null
    private var aMapView: TextureMapView? = null
    private var googleMapView: MapView? = null
    val aMapContainer: View? get() = aMapView
    val googleMapContainer: View? get() = googleMapView
    val mapContainer: View? get() = aMapView ?: googleMapView

    /** Where the map's own location layer takes the fixes (set while the map shows them). */
    var aMapLocationListener: LocationSource.OnLocationChangedListener? = null
    var googleLocationListener: LocationListener? = null

    fun initAMapView(mapView: TextureMapView, savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
        aMapView = mapView
        aMap = mapView.map
        aMapHelper?.setupMap(mapView.map, this)
        setupAMapUiSettings()
        setupAMap()
        startLocating()
        onMapLoaded()
        drawPathOnAmap()
    }

    fun initGoogleMapView(activity: Activity, mapView: MapView, savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
        googleMapView = mapView
        mapView.getMapAsync { map ->
            googleMap = map
            setupGoogleMapUiSettings()
            setupGoogleMap()
            onMapLoaded()
            drawPathOnGoogleMap()
        }
    }

    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        aMapLocationListener = listener
    }

    override fun deactivate() {
        aMapLocationListener = null
    }

    /** Starts the location client the subclass made, if any. */
    fun startLocating() {
        aMapHelper?.startLocation()
    }

    open fun setupAMapUiSettings() {}
    open fun setupGoogleMapUiSettings() {}
    open fun setupAMap() {}
    open fun setupGoogleMap() {}
    open fun onMapLoaded() {}
    open fun drawPathOnAmap() {}
    open fun drawPathOnGoogleMap() {}
    open fun stopAndDestroyLocation() {}
    open fun teardownLocation() {}

    open fun onResume() {
        aMapView?.onResume()
        googleMapView?.onResume()
    }

    open fun onPause() {
        aMapView?.onPause()
        googleMapView?.onPause()
    }

    override fun onDestroy() {
        stopAndDestroyLocation()
        teardownLocation()
        aMapHelper?.destroy()
        gMapHelper?.stopLocation()
        aMapView?.onDestroy()
        googleMapView?.onDestroy()
    }
}
