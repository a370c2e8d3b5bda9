package util

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager
import android.provider.Settings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.valrevo.manager.DeviceManager
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import user.session.UserSession
import java.util.Locale

object GsonUtils2 {
    val instance = Gson()

    fun gson() = instance

    /** Whether text is a MAC address written as six hex pairs separated by colons. */
    fun isMac(text: String) = text.matches(Regex("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}"))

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

    /** A time of today as the clock shows it (12 or 24 hours), an earlier one with its day. */
    fun formatTime(context: Context, time: Long): String {
        val clock = if (android.text.format.DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
        val pattern = if (DateParser.isToday(Date(time))) clock else "MM-dd $clock"
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }

    /** Distances are cut, not rounded, to two decimals, so a goal is never shown reached early. */
    fun shouldFloorDistance(context: Context): Boolean = true

    /** No account is signed in (no one, or a visitor). */
    fun isLoggedOut(): Boolean = UserSession.loginType == UserSession.VISITOR_TYPE

    /** The app's language is Chinese (region names are shown in Chinese then). */
    fun isChinese(): Boolean = Locale.getDefault().language == "zh"

    /** Keeps the app's region (its dialling code), as the region picker saves it. */
    fun setRegionCode(code: String) = SPUtils.getInstance().put(PrefKeys.areaCodeKey(), code)

    /** A phone number "+<code>-<number>": 11 digits in China (86), else 6 to 15. */
    fun isPhoneNumberValid(phone: String): Boolean {
        val match = Regex("""\+(\d{1,4})-(\d+)""").matchEntire(phone) ?: return false
        val digits = match.groupValues[2].length
        return if (match.groupValues[1] == "86") digits == 11 else digits in 6..15
    }
    /** The phone has a camera that CameraX can open. */
    fun isCameraXSupported(context: Context) =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    /** The watch is a TG V2 one: it has the camera key, turn-over-wrist and a display time. */
    fun isCameraSupported(context: Context) = DeviceManager.getInstance(context).readCapability().isCustomDialTGV2
    /** The connected watch answers the raise-wrist setting (every TG watch does). */
    fun isRaiseWristSupported(context: Context) = DeviceManager.getInstance(context).isConnected()
    /** The connected watch takes a time range for raise-wrist. */
    fun isSupportRaiseWristTime(context: Context) = isRaiseWristSupported(context)
    /** The watch's firmware comes in several files, each with its own progress (TG OTA). */
    fun hasMultiFileOta(context: Context) = DeviceManager.getInstance(context).isConnected()
    fun isValidAddress(address: String?) = BluetoothAdapter.checkBluetoothAddress(address)
}
