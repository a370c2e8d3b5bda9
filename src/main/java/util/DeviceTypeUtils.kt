package util

import android.content.Context
import android.content.res.Configuration

/** What kind of device the app runs on. */
object DeviceTypeUtils {
    /** A screen of the large size class or more. */
    fun isTablet(context: Context) = (context.resources.configuration.screenLayout and
        Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    fun isTv(context: Context) = (context.resources.configuration.uiMode and
        Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION
}
