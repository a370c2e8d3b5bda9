/*
 * The view model fixes the map view on either AMap or Google Maps and turns each location fix into
 * a listener callback plus a GPS accuracy status. setupAMap and setupGoogleMap both turn off
 * gestures and zoom controls, then wire up a location source. Both paths share gpsAccuracyStatus,
 * so gpsStatusLiveData only gets a value when the status changes. teardownLocation stops and
 * releases only the AMap client.
 */
package com.valrevo.sport.outdoor

import android.app.Application
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.sport.BaseMapViewModel
import javax.inject.Inject
import map.AMapHelper
import geo.CoordinateTransform
import log.Logger

/**
 * 功能描述：户外运动
 */
class OutdoorSportViewModel @Inject constructor(app: Application, model: OutdoorSportModel) : BaseMapViewModel<BaseModel>(app, model) {

    /**
     * Set in setupAMap and cleared in teardownLocation, so a teardown after the Google setup does
     * nothing.
     */
    private var locationClient: AMapLocationClient? = null

    val gpsStatusLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Last status published. It stays null until the first report, so that first report always
     * posts.
     */
    private var gpsAccuracyStatus: Int? = null

    private fun handleLocation(aMapLocation: AMapLocation?) {
        // Error code 0 marks a good fix. A null location or any other code is only logged.
        if (aMapLocation != null && aMapLocation.errorCode == 0) {
            // The !! means aMapLocationListener must be set before the first good fix arrives, or
            // this throws.
            aMapLocationListener!!.onLocationChanged(aMapLocation)
            val currentStatus = aMapLocation.gpsAccuracyStatus
            // Only publish when the GPS accuracy status changes
            if (gpsAccuracyStatus == null || gpsAccuracyStatus != currentStatus) {
                gpsStatusLiveData.postValue(currentStatus)
                gpsAccuracyStatus = currentStatus
            }
        } else {
            Logger.info("location Error, ErrCode:" + aMapLocation?.errorCode + ", errInfo:" + aMapLocation?.errorInfo)
        }

    }

    override fun setupAMap() {
        aMap?.let {
            it.uiSettings.isRotateGesturesEnabled = false
            it.uiSettings.isTiltGesturesEnabled = false
            it.uiSettings.isZoomControlsEnabled = false
            it.uiSettings?.isZoomGesturesEnabled = false
            it.uiSettings.isScrollGesturesEnabled = false
        }
        // Every AMap result goes through handleLocation.
        locationClient = aMapHelper?.getOrCreateClient(context, AMapLocationListener { aMapLocation -> handleLocation(aMapLocation) }, false)
    }

    override fun setupGoogleMap() {
        googleMap?.let {
            it.uiSettings.isRotateGesturesEnabled = false
            it.uiSettings.isTiltGesturesEnabled = false
            it.uiSettings.isZoomControlsEnabled = false
            it.uiSettings.isZoomGesturesEnabled = false
            it.uiSettings.isScrollGesturesEnabled = false
        }
        gMapHelper?.setOnLocationListener { location ->
            if (location != null) {
                // Copies the fix, so the Location passed in keeps its own coordinates. The copy
                // gets the converted pair: index 0 is latitude and index 1 is longitude.
                val mapLocation = Location(location)
                val gcj02 = CoordinateTransform.gcjEncrypt(location.latitude, location.longitude)
                mapLocation.latitude = gcj02[0]
                mapLocation.longitude = gcj02[1]
                googleLocationListener?.onLocationChanged(mapLocation)
                gMapHelper?.updateLocation(googleMap, mapLocation)
            }
        }
        gMapHelper?.setOnGpsStatusListener { status ->
            if (gpsAccuracyStatus == null || gpsAccuracyStatus != status) {
                gpsStatusLiveData.postValue(status)
                gpsAccuracyStatus = status
            }
        }
        gMapHelper?.attach(context)
    }

    override fun teardownLocation() {
        locationClient?.let { client ->
            client.stopLocation()
            client.onDestroy()
        }
        locationClient = null
    }

}
