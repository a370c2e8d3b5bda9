package map

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * The Google map's side of AMapHelper: draws a path and follows the phone's GPS fixes, with the
 * GPS status (1 good, within 30 m; 0 bad) of each.
 */
class GMapHelper {
    private var manager: LocationManager? = null
    private var onLocation: ((Location?) -> Unit)? = null
    private var onGpsStatus: ((Int) -> Unit)? = null
    private val listener = LocationListener { location ->
        onLocation?.invoke(location)
        onGpsStatus?.invoke(if (location.hasAccuracy() && location.accuracy <= 30f) 1 else 0)
    }

    fun setOnLocationListener(listener: (Location?) -> Unit) {
        onLocation = listener
    }

    fun setOnGpsStatusListener(listener: (Int) -> Unit) {
        onGpsStatus = listener
    }

    /** The path as one line, the camera on its middle; fewer than two points draw nothing. */
    fun drawPath(context: Context, map: GoogleMap, w: Int, h: Int, points: List<LatLng>) {
        map.clear()
        if (points.size < 2) return
        map.addPolyline(points)
        map.cameraTarget = LatLng(points.map { it.latitude }.average(), points.map { it.longitude }.average())
    }

    fun drawRoute(context: Context, map: GoogleMap, w: Int, h: Int, points: List<LatLng>) = drawPath(context, map, w, h, points)

    fun updateLocation(map: GoogleMap?, location: Location) {
        map?.cameraTarget = LatLng(location.latitude, location.longitude)
    }

    fun startLocation(context: Context) {
        if (manager != null) return
        manager = (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).also {
            it.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000L, 0f, listener, Looper.getMainLooper())
        }
    }

    fun attach(context: Context) = startLocation(context)

    fun stopLocation() {
        manager?.removeUpdates(listener)
        manager = null
    }
}
