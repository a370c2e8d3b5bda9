package permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import ext.LocationPermissions

/** Asking for the location permissions: with an explanation first, or through the app's settings page once the system no longer asks. */
object PermissionHelper {
    /** Explains (rationale), then asks (request). */
    fun explainThenRequest(activity: Activity, rationale: () -> Unit, request: () -> Unit) {
        rationale()
        request()
    }

    /** Asks again where the system still would; else opens the app's settings page (result 4099 on return). */
    fun requestOrOpenSettings(activity: Activity, rationale: () -> Unit, request: () -> Unit) {
        rationale()
        if (LocationPermissions.getPermissions().any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            request()
        } else {
            activity.startActivityForResult(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)), 4099
            )
        }
    }
}
