/*
 * Drives the sport record detail screen. loadSportRecordDetail fetches a record through
 * SportRecordModel, runs it through SportDataConverter and posts it to a LiveData. Drawing is a
 * separate step: setSportRecord stores a record and draws its route on the active map. When the
 * record yields no points, the view model follows the device location instead.
 * stopAndDestroyLocation releases the AMap location client that this path may create.
 */
package com.valrevo.sport.record.detail

import android.app.Application
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.model.LatLng
import com.deepblu.deeprio.R
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.device.DeviceModel
import com.valrevo.sport.BaseMapViewModel
import com.valrevo.sport.bean.GpsEntity
import device.sdk.converter.SportDataConverter
import geo.CoordinateTransform
import java.util.ArrayList
import javax.inject.Inject
import log.Logger
import android.Manifest
import ext.hasPermissions
import util.GsonUtils2

/**
 * Loads one sport record and draws its GPS route on AMap or Google Maps, as chosen by
 * GsonUtils2.useAMap().
 */
class SportRecordViewModel @Inject constructor(
    application: Application,
    model: SportRecordModel,
    deviceModel: DeviceModel
) : BaseMapViewModel<SportRecordModel>(application, model) {


    /**
     * The route source for both draw methods, assigned only by setSportRecord. Drawing before that
     * call gives an empty route and starts locating.
     */
    private var sportRecord: DBSportRecordBean? = null

    private val sportRecordLiveData = MutableLiveData<DBSportRecordBean>()

    override fun setupAMapUiSettings() {
        aMap?.uiSettings?.isRotateGesturesEnabled = false
        aMap?.uiSettings?.isTiltGesturesEnabled = false
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.uiSettings?.isZoomGesturesEnabled = true
    }

    /**
     * Applies the same gesture limits as the AMap setup, so both maps behave alike.
     */
    override fun setupGoogleMapUiSettings() {
        googleMap?.apply {
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isTiltGesturesEnabled = false
            uiSettings.isZoomControlsEnabled = false
            uiSettings?.isZoomGesturesEnabled = true
        }
    }

    /**
     * server picks the source: false reads the local database, true calls the API. A failed
     * response or null data posts nothing, and exceptions reach the error lambda, which only logs
     * them.
     */
    fun loadSportRecordDetail(sportId: Long, server: Boolean) {
        launchRequest(isShowDialog = true, {
            if (!server) {
                model.getSportRecord(sportId).let {
                    // convert is called for its effect on the record, and the same object is then
                    // posted.
                    SportDataConverter.convert(it)
                    sportRecordLiveData.postValue(it)
                }
            } else {
                val response = model.getSportRecordDetailed(sportId)
                if (response.isSuccess) {
                    response.data?.let {
                        SportDataConverter.convert(it)
                        sportRecordLiveData.postValue(it)
                    }
                }
            }
        }, {
            Logger.debug(it.message ?: "")
        })
    }

    fun getSportRecordLiveData(): MutableLiveData<DBSportRecordBean> {
        return sportRecordLiveData
    }

    /**
     * Assigned only on the AMap path when the route is empty, and released by
     * stopAndDestroyLocation.
     */
    private var locationClient: AMapLocationClient? = null

    fun drawAMapRoute() {
        val data = ArrayList<LatLng>()
        sportRecord?.run {
            var gpsEntity: GpsEntity? = null
            // Malformed gps JSON is logged and leaves gpsEntity null, so data stays empty and the
            // locating branch below runs.
            try {
                gpsEntity = GsonUtils2.instance.fromJson(gps, GpsEntity::class.java)
            } catch (t: Exception) {
                Logger.exception(t)
            }
            gpsEntity?.let { entity ->
                entity.gps?.forEach {
                    data.add(LatLng(it.lat, it.lng))
                }
            }
        }
        // Elvis binds tighter than >, so this tests (width ?: 0) > 0. A container that is not yet
        // laid out reports width 0, so the size falls back to the dp_350 dimension minus the dp_70
        // padding.
        val width = if (aMapContainer?.width ?: 0 > 0) {
            aMapContainer?.width ?: 0
        } else {
            app.resources.getDimensionPixelOffset(R.dimen.dp_350)
        }
        val height = if (aMapContainer?.height ?: 0 > 0) {
            aMapContainer?.height ?: 0
        } else {
            app.resources.getDimensionPixelOffset(R.dimen.dp_350)
        }
        val padding = app.resources.getDimensionPixelOffset(R.dimen.dp_70)
        // aMap must already be created, or the !! throws before anything is drawn.
        aMapHelper?.drawPath(app, aMap!!, width - padding, height - padding, data)

        // Without a recorded route, follow the current position instead
        if (data.isEmpty()) {
            locationClient = aMapHelper?.getOrCreateClient(app, { location ->
                if (data.isNotEmpty()) return@getOrCreateClient
                // data is never changed after drawing, so the early return above skips every fix
                // once a route exists. Only fixes with error code 0 reach aMapLocationListener,
                // which must be non-null.
                if (location != null && location.errorCode == 0) {
                    aMapLocationListener!!.onLocationChanged(location)
                } else {
                    Logger.e(
                        "location Error, ErrCode:" + location
                            ?.errorCode +
                            ", errInfo:" + location?.errorInfo
                    )
                }
            }, false)
            startLocating()
        }
    }

    fun drawGoogleRoute() {
        val data = ArrayList<com.google.android.gms.maps.model.LatLng>()
        sportRecord?.apply {
            var gpsEntity: GpsEntity? = null
            try {
                gpsEntity = GsonUtils2.instance.fromJson(gps, GpsEntity::class.java)
            } catch (t: Exception) {
                Logger.exception(t)
            }
            gpsEntity?.let { entity ->
                entity.gps?.forEach {
                    data.add(com.google.android.gms.maps.model.LatLng(it.lat, it.lng))
                }
            }
        }
        // Sizing and drawing are skipped while googleMap is null, but the location listener below
        // is still installed.
        googleMap?.also {
            val width = if (googleMapContainer?.width ?: 0 > 0) {
                googleMapContainer?.width ?: 0
            } else {
                app.resources.getDimensionPixelOffset(R.dimen.dp_350)
            }
            val height = if (googleMapContainer?.height ?: 0 > 0) {
                googleMapContainer?.height ?: 0
            } else {
                app.resources.getDimensionPixelOffset(R.dimen.dp_350)
            }
            val padding = app.resources.getDimensionPixelOffset(R.dimen.dp_70)
            gMapHelper?.drawRoute(app, it, width - padding, height - padding, data)

        }
        gMapHelper?.setOnLocationListener { location ->
            if (data.isNotEmpty()) return@setOnLocationListener
            location?.let {
                // Shift the fix into the map's coordinate system before showing it
                val mapLocation = Location(it)
                // gcjEncrypt yields latitude at index 0 and longitude at index 1. Only the copy is
                // changed, so the delivered Location keeps its original coordinates.
                val gcj02 = CoordinateTransform.gcjEncrypt(it.latitude, it.longitude)
                mapLocation.latitude = gcj02[0]
                mapLocation.longitude = gcj02[1]
                googleLocationListener?.onLocationChanged(mapLocation)
                gMapHelper?.updateLocation(googleMap, mapLocation)
            }
        }
        // Updates start only when hasPermissions accepts the location permissions and no route was
        // drawn.
        if (app.hasPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            ) && data.isEmpty()
        ) {
            gMapHelper?.startLocation(app)
            startLocating()

        }

    }

    /**
     * Each call replaces the stored record and redraws. On the AMap path with an empty route,
     * locationClient is overwritten with whatever getOrCreateClient returns.
     */
    fun setSportRecord(sportRecordBean: DBSportRecordBean) {
        this.sportRecord = sportRecordBean
        if (GsonUtils2.useAMap()) {
            drawAMapRoute()
        } else {
            drawGoogleRoute()
        }
    }

    /**
     * Only the AMap client is stopped here, and Google updates started through gMapHelper are left
     * alone. Clearing the field lets a later empty route obtain a client again.
     */
    override fun stopAndDestroyLocation() {
        locationClient?.run {
            stopLocation()
            onDestroy()
        }
        locationClient = null
    }

}
