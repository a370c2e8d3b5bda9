package language

import android.content.res.Resources
import java.util.Locale

/**
 * The phone's own locale (not the app's), which a watch set to "auto" follows.
 */
object DefaultLocaleHolder {
    @JvmStatic
    fun defaultLocale(): Locale = Resources.getSystem().configuration.locales.get(0)
}
