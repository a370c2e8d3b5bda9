package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import java.util.Locale

object GsonUtils2 {
    val instance = Gson()

    /** The unit before the user picks one: 1 (imperial) where the locale measures so, else 0 (metric). */
    val defaultUnit: Int
        get() = if (Locale.getDefault().country in setOf("US", "LR", "MM")) 1 else 0

    /** Maps come from AMap where Google Play services (and so Google Maps) are not installed. */
    fun useAMap(): Boolean = !AppUtils.isAppInstalled("com.google.android.gms")

    /** Opens the system's settings page of this app (to grant what was denied). */
    fun openAppSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
