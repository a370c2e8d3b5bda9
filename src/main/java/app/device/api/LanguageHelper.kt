package app.device.api

import com.blankj.utilcode.util.SPUtils
import language.DefaultLocaleHolder
import java.util.Locale

object LanguageHelper {
    /**
     * The key is per device; "auto" is returned when nothing is stored for i.
     */
    fun getLanguageCode(i: Long): String {
        return SPUtils.getInstance()
            .getString("device_language_$i", "auto")
    }

    fun getLocale(i: Long): Locale {
        val s = getLanguageCode(i)
        // Non-"auto" codes are language_country or a bare language, e.g. "en_US" gives
        // Locale("en", "US") and "en" gives Locale("en").
        return if (s != "auto") {
            Locale(
                s.split("_")[0],
                s.split("_").getOrElse(1) { "" }
            )
        } else {
            DefaultLocaleHolder.defaultLocale()
        }
    }

    fun isAutoLanguage(i: Long): Boolean {
        return getLanguageCode(i) == "auto"
    }

    fun setLanguageCode(i: Long, code: String) {
        SPUtils.getInstance().put("device_language_$i", code)
    }
}
