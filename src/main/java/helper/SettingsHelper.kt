package helper

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import com.blankj.utilcode.util.SPUtils

/** What the phone's settings allow the app. */
object SettingsHelper {
    /** The user gave this app notification access (its NotificationMonitorService may listen). */
    fun isNotificationListenerEnabled(context: Context): Boolean =
        Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
            ?.split(":")?.any { it.startsWith(context.packageName + "/") } == true

    /** The phone has a camera for the app's own camera screen. */
    fun isLocalCameraSupported(context: Context) =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    /** The user chose the app's own camera screen for the watch's camera key. */
    fun isLocalCameraEnabled(context: Context) = SPUtils.getInstance().getBoolean("local_camera_enabled", false)
}
