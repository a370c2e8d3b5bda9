package ext

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.core.app.ActivityCompat

/** The location permissions and the phone's location switch, as the weather and place screens ask them. */
object LocationPermissions {
    fun getPermissions() = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun hasPermissions(context: Context, permissions: Array<String>) = context.hasPermissions(permissions)

    /** The phone's location is on. */
    fun isLocationEnabled(context: Context) =
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled

    fun openLocationSettings(context: Context) =
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /** Some location (coarse or precise) is granted. */
    fun isLocationGranted(context: Context) = getPermissions().any { context.hasPermissions(arrayOf(it)) }

    fun isPreciseLocationGranted(context: Context) = context.hasPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))

    fun requestLocationPermission(activity: Activity) = ActivityCompat.requestPermissions(activity, getPermissions(), 1000)
}
