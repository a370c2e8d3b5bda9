/*
 * Stands in for the AMap (Gaode) location SDK (com.amap.api.location), which no registry serves:
 * the client takes its fixes from Android's LocationManager (GPS provider), which Robolectric
 * shadows, so a test or the start command feeds them.
 */
package com.amap.api.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

/** A fix; gpsAccuracyStatus is GPS_ACCURACY_GOOD when the fix is within 30 m, else BAD. */
class AMapLocation(location: Location) : Location(location) {
    /**
     * errorCode is always 0 and errorInfo always "success" here, whereas the AMap SDK reports a
     * nonzero code with its reason when a fix fails.
     */
    val errorCode: Int = 0
    val errorInfo: String = "success"
    val gpsAccuracyStatus: Int = if (location.hasAccuracy() && location.accuracy <= 30f) GPS_ACCURACY_GOOD else GPS_ACCURACY_BAD

    companion object {
        const val GPS_ACCURACY_BAD = 0
        const val GPS_ACCURACY_GOOD = 1
        const val GPS_ACCURACY_UNKNOWN = -1
    }
}

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation?)
}

class AMapLocationClientOption {
    enum class AMapLocationPurpose { SignIn, Transport, Sport }
    enum class AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    var interval = 2000L
        private set
    var isOnceLocation = false
        private set

    fun setLocationPurpose(purpose: AMapLocationPurpose) = this
    fun setLocationMode(mode: AMapLocationMode) = this
    fun setInterval(interval: Long) = apply { this.interval = interval }
    fun setNeedAddress(need: Boolean) = this
    fun setHttpTimeOut(timeout: Long) = this
    fun setOnceLocation(once: Boolean) = apply { isOnceLocation = once }
}

class AMapLocationClient(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var listener: AMapLocationListener? = null
    private var option = AMapLocationClientOption()
    private val systemListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            listener?.onLocationChanged(AMapLocation(location))
            if (option.isOnceLocation) stopLocation()
        }
    }

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    fun setLocationOption(option: AMapLocationClientOption) {
        this.option = option
    }

    fun startLocation() {
        // Always the GPS provider, whatever location mode was set, whereas the AMap SDK picks GPS,
        // network or both from that mode.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0f, systemListener, Looper.getMainLooper())
    }

    fun stopLocation() {
        manager.removeUpdates(systemListener)
    }

    fun onDestroy() {
        stopLocation()
        listener = null
    }
}
