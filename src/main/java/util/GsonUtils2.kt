package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object GsonUtils2 {
    val instance = Gson()

    /** The unit before the user picks one: 1 (imperial) where the locale measures so, else 0 (metric). */
    val defaultUnit: Int
        get() = if (Locale.getDefault().country in setOf("US", "LR", "MM")) 1 else 0

    /** Opens the system's settings page of this app (to grant what was denied). */
    fun openAppSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** A time of today as the clock shows it (12 or 24 hours), an earlier one with its day. */
    fun formatTime(context: Context, time: Long): String {
        val clock = if (android.text.format.DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
        val pattern = if (DateParser.isToday(Date(time))) clock else "MM-dd $clock"
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }

    /** Distances are cut, not rounded, to two decimals, so a goal is never shown reached early. */
    fun shouldFloorDistance(context: Context): Boolean = true
}
