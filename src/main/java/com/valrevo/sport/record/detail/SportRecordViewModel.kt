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
import permission.PermissionHelper
import util.GsonUtils

/**
 * Loads one sport record and draws its GPS route on AMap or Google Maps, as chosen by
 * GsonUtils.useAMap().
 */
class SportRecordViewModel @Inject constructor(
    application: Application,
    private val model: SportRecordModel,
    deviceModel: DeviceModel
) : BaseMapViewModel<SportRecordModel>(application, model) {


    private var sportRecord: DBSportRecordBean? = null

    private val sportRecordLiveData = MutableLiveData<DBSportRecordBean>()

    override fun setupAMapUiSettings() {
        getAMap()?.uiSettings?.isRotateGesturesEnabled = false
        getAMap()?.uiSettings?.isTiltGesturesEnabled = false
        getAMap()?.uiSettings?.isZoomControlsEnabled = false
        getAMap()?.uiSettings?.isZoomGesturesEnabled = true
    }

    override fun setupGoogleMapUiSettings() {
        getGoogleMap()?.apply {
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isTiltGesturesEnabled = false
            uiSettings.isZoomControlsEnabled = false
            uiSettings?.isZoomGesturesEnabled = true
        }
    }

    fun getModel(): SportRecordModel {
        return model
    }

    /**
     * False reads the local table and true calls the server. Both results pass through
     * SportDataConverter.convert before posting. A failed response or null data posts nothing, and
     * errors are only logged.
     */
    fun loadSportRecordDetail(sportId: Long, server: Boolean) {
        launchRequest(isShowDialog = true, {
            if (!server) {
                val sportRecord = model.getSportRecord(sportId)
                sportRecord.let {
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

    private var locationClient: AMapLocationClient? = null

    /**
     * A malformed gps JSON is logged and leaves the route empty, which then falls through to
     * following the live location.
     */
    fun drawAMapRoute() {
        val data = ArrayList<LatLng>()
        sportRecord?.run {
            var gpsEntity: GpsEntity? = null
            try {
                gpsEntity = GsonUtils.getGson().fromJson(gps, GpsEntity::class.java)
            } catch (t: Exception) {
                Logger.exception(t)
            }
            gpsEntity?.let { entity ->
                entity.gps?.forEach {
                    data.add(LatLng(it.lat, it.lng))
                }
            }
        }
        // When the container has no width yet, a dp_350 square is used. Example: a 1080 px wide
        // container with 210 px padding gives drawRoute 870 px.
        val width = if (getAMapContainer()?.width ?: 0 > 0) {
            getAMapContainer()?.width ?: 0
        } else {
            getApp().resources.getDimensionPixelOffset(R.dimen.dp_350)
        }
        val height = if (getAMapContainer()?.width ?: 0 > 0) {
            getAMapContainer()?.height ?: 0
        } else {
            getApp().resources.getDimensionPixelOffset(R.dimen.dp_350)
        }
        val padding = getApp().resources.getDimensionPixelOffset(R.dimen.dp_70)
        getAMapHelper()?.drawRoute(getApp(), getAMap()!!, width - padding, height - padding, data)

        // Without a recorded route, follow the current position instead
        if (data.isEmpty()) {
            // Kept in locationClient so stopAndDestroyLocation can stop and release it later.
            locationClient = getAMapHelper()?.createLocationClient(getApp(), { location ->
                if (data.isNotEmpty()) return@createLocationClient
                if (location != null) {
                    getAMapLocationListener()!!.onLocationChanged(location)
                } else {
                    Logger.error(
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
                gpsEntity = GsonUtils.getGson().fromJson(gps, GpsEntity::class.java)
            } catch (t: Exception) {
                Logger.exception(t)
            }
            gpsEntity?.let { entity ->
                entity.gps?.forEach {
                    val latLng = com.google.android.gms.maps.model.LatLng(it.lat, it.lng)
                    data.add(latLng)
                }
            }
        }
        getGoogleMap()?.also {
            val width = if (getGoogleMapContainer()?.width ?: 0 > 0) {
                getGoogleMapContainer()?.width ?: 0
            } else {
                getApp().resources.getDimensionPixelOffset(R.dimen.dp_350)
            }
            val height = if (getGoogleMapContainer()?.width ?: 0 > 0) {
                getGoogleMapContainer()?.height ?: 0
            } else {
                getApp().resources.getDimensionPixelOffset(R.dimen.dp_350)
            }
            val padding = getApp().resources.getDimensionPixelOffset(R.dimen.dp_70)
            getGMapModel()?.drawRoute(getApp(), it, width - padding, height - padding, data)

        }
        // Registered even when a route exists. Fixes are ignored while data holds points.
        getGMapModel()?.setOnLocationListener { location ->
            if (data.isNotEmpty()) return@setOnLocationListener
            location?.let {
                // Shift the fix into the map's coordinate system before showing it
                val newLatLng = Location(it)
                // gcjEncrypt returns latitude at index 0 and longitude at index 1. Copying through
                // Location(it) keeps the fix's other fields.
                val latLng = CoordinateTransform.gcjEncrypt(it.latitude, it.longitude)
                newLatLng.latitude = latLng[0]
                newLatLng.longitude = latLng[1]
                getGoogleLocationListener()?.onLocationChanged(newLatLng)
                getGMapModel()?.updateLocation(getGoogleMap(), newLatLng)
            }
        }
        // Live location starts only with location permission granted and no recorded route.
        if (PermissionHelper.hasPermissions(
                getApp(),
                PermissionHelper.getLocationPermissions()
            ) && data.isEmpty()
        ) {
            getGMapModel()?.startLocation(getApp())
            startLocating()

        }

    }

    /**
     * The record must be stored first because both draw methods read sportRecord.
     */
    fun setSportRecord(sportRecordBean: DBSportRecordBean) {
        this.sportRecord = sportRecordBean
        if (GsonUtils.useAMap()) {
            drawAMapRoute()
        } else {
            drawGoogleRoute()
        }
    }

    /**
     * Nulling the client makes a second call a no-op.
     */
    override fun stopAndDestroyLocation() {
        locationClient?.run {
            stopLocation()
            onDestroy()
        }
        locationClient = null
    }

}
