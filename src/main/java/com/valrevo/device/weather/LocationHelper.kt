/*
 * Gets one GPS fix of the phone at a time. requestLocation registers for updates on the main
 * looper and posts a timeout. Whichever comes first, the first update or the timeout, calls
 * finish, which stops both, and then tells every listener. requesting is true only from a
 * successful request until that finish. release stops any request and drops the listeners.
 */
package com.valrevo.device.weather

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import ext.LocationPermissions

/** One fix of the phone's location (GPS) at a time, with a timeout; the listeners get it or the error. */
class LocationHelper(context: Context) {
    interface LocationListener {
        fun onLocationUpdated(location: Location)
        fun onLocationError(code: Int, message: String)
    }

    private val context = context.applicationContext
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<LocationHelper.LocationListener>()
    private var requesting = false

    /**
     * finish runs first, so no further update is delivered and the timeout no longer fires. The
     * listener list is copied, so a listener may remove itself while it is being told.
     */
    private val update = android.location.LocationListener { location ->
        finish()
        listeners.toList().forEach { it.onLocationUpdated(location) }
    }

    private val timeout = Runnable {
        finish()
        listeners.toList().forEach { it.onLocationError(1, "timeout") }
    }

    fun addOnUpdateListener(listener: LocationHelper.LocationListener) = listeners.add(listener)

    fun removeOnUpdateListener(listener: LocationHelper.LocationListener) = listeners.remove(listener)

    fun isRequesting() = requesting

    /** Asks for a fix within timeoutSec seconds; false when it cannot be asked (no permission, location off). */
    @SuppressLint("MissingPermission")
    fun requestLocation(timeoutSec: Int): Boolean {
        if (!LocationPermissions.hasPermissions(context, LocationPermissions.getPermissions()) ||
            !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) return false
        requesting = true
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, update, Looper.getMainLooper())
        // The delay is in milliseconds: 30 seconds gives 30000. The Long multiply keeps large
        // values from overflowing Int.
        handler.postDelayed(timeout, timeoutSec * 1000L)
        return true
    }

    private fun finish() {
        requesting = false
        handler.removeCallbacks(timeout)
        manager.removeUpdates(update)
    }

    fun release() {
        finish()
        listeners.clear()
    }
}
