/*
 * Prepares a sport record for display by formatting its distance and duration into label strings
 * and drawing its GPS track on whichever map provider is in use. loadRecordFromBundle only stores
 * the record and fills the labels. Drawing happens when setSportRecord is called, which picks AMap
 * or Google Maps through GsonUtils2.useAMap. Both draw methods parse the record's gps JSON into
 * points, lock rotation and tilt while allowing zoom gestures, and pass the points and the
 * container size to the provider's helper.
 */
package com.valrevo.sport.record

import android.app.Application
import android.os.Bundle
import com.amap.api.maps.model.LatLng
import com.deepblu.deeprio.R
import com.google.android.gms.maps.model.LatLng as GoogleLatLng
import com.google.gson.Gson
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.livedata.SingleLiveEvent
import com.valrevo.sport.BaseMapViewModel
import com.valrevo.sport.bean.GpsEntity
import javax.inject.Inject
import util.GsonUtils2
import user.session.UserSession
import util.DateParser
import units.DistanceUnits
import log.Logger

class SportPathViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseMapViewModel<BaseModel>(application, model) {

    private val gson = lazy { Gson() }
    private val distanceLiveData: SingleLiveEvent<String> = SingleLiveEvent()
    private val durationLiveData: SingleLiveEvent<String> = SingleLiveEvent()
    @JvmField
    var sportRecord: DBSportRecordBean? = null

    override fun onMapLoaded() {}

    fun getGson() = gson.value

    fun getDistanceLiveData() = distanceLiveData

    fun getDurationLiveData() = durationLiveData

    fun loadRecordFromBundle(bundle: Bundle?) {
        val bean = bundle?.getParcelable<DBSportRecordBean>("sport_record")
        sportRecord = bean
        if (bean != null) {
            // With no login result, the conversion uses the default unit, as the label does.
            val unit = UserSession.loginResult?.unit ?: GsonUtils2.defaultUnit
            val value = DistanceUnits.convertDistance(bean.distance, unit)
            // Unit 0 selects the kilometre label and any other value selects the mile label, using
            // the same fallback as the conversion above.
            val unitStr = if ((UserSession.loginResult?.unit
                    ?: GsonUtils2.defaultUnit) == 0
            ) {
                app.getString(R.string.sport_km)
            } else {
                app.getString(R.string.sport_mile)
            }
            // The format rounds to two decimals in the default locale, so a converted value of
            // 3.14159 becomes "3.14" followed by the unit label.
            val distanceStr = String.format("%.2f", value) + unitStr
            getDistanceLiveData().setValue(distanceStr)

            getDurationLiveData().setValue(DateParser.formatDuration(bean.duration))
        }
    }

    /**
     * Each new record is drawn at once. The caller here is the fragment's observer on the
     * activity-scoped record.
     */
    fun setSportRecord(record: DBSportRecordBean) {
        sportRecord = record
        if (GsonUtils2.useAMap()) {
            drawPathOnAmap()
        } else {
            drawPathOnGoogleMap()
        }
    }

    override fun drawPathOnAmap() {
        var entity: GpsEntity? = null
        val points = ArrayList<LatLng>()
        sportRecord?.let {
            try {
                // A parse failure is logged and leaves entity null, so the path is drawn with no
                // points.
                entity = getGson().fromJson(it.gps, GpsEntity::class.java)
            } catch (e: Exception) {
                Logger.exception(e)
            }
            entity?.gps?.forEach { entityGps ->
                points.add(LatLng(entityGps.lat, entityGps.lng))
            }
        }
        aMap?.uiSettings?.isRotateGesturesEnabled = false
        aMap?.uiSettings?.isTiltGesturesEnabled = false
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.uiSettings?.isZoomGesturesEnabled = true

        // A container that is missing or not yet laid out reports width 0, so each side falls back
        // to the dp_350 dimension.
        val width = if ((mapContainer?.width ?: 0) > 0) (mapContainer?.width
            ?: 0) else app.resources.getDimensionPixelOffset(R.dimen.dp_350)
        val height = if ((mapContainer?.height
                ?: 0) > 0
        ) (mapContainer?.height ?: 0) else app.resources.getDimensionPixelOffset(
            R.dimen.dp_350
        )

        aMapHelper?.drawCompressedPath(app, aMap!!, width, height, points)
    }

    override fun drawPathOnGoogleMap() {
        var entity: GpsEntity? = null
        val points = ArrayList<GoogleLatLng>()
        sportRecord?.let {
            try {
                entity = getGson().fromJson(it.gps, GpsEntity::class.java)
            } catch (e: Exception) {
                Logger.exception(e)
            }
            entity?.gps?.forEach { entityGps ->
                points.add(GoogleLatLng(entityGps.lat, entityGps.lng))
            }
        }
        // If the Google map is not ready yet, nothing is configured or drawn.
        googleMap?.let { map ->
            map.uiSettings.isRotateGesturesEnabled = false
            map.uiSettings.isTiltGesturesEnabled = false
            map.uiSettings.isZoomControlsEnabled = false
            map.uiSettings?.isZoomGesturesEnabled = true

            val width = if ((mapContainer?.width ?: 0) > 0) (mapContainer?.width
                ?: 0) else app.resources.getDimensionPixelOffset(R.dimen.dp_350)
            val height = if ((mapContainer?.height
                    ?: 0) > 0
            ) (mapContainer?.height ?: 0) else app.resources.getDimensionPixelOffset(
                R.dimen.dp_350
            )

            gMapHelper?.drawPath(app, map, width, height, points)
        }
    }
}
