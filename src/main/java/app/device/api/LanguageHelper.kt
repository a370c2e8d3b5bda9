package app.device.api

import com.blankj.utilcode.util.SPUtils
import language.DefaultLocaleHolder
import java.util.Locale

object LanguageHelper {
    /**
     * The key is per device; "auto" is returned when nothing is stored for the device.
     */
    fun getLanguageCode(deviceId: Long): String {
        return SPUtils.getInstance()
            .getString("device_language_$deviceId", "auto")
    }

    fun getLocale(deviceId: Long): Locale {
        val code = getLanguageCode(deviceId)
        // Non-"auto" codes are language_country or a bare language, e.g. "en_US" gives
        // Locale("en", "US") and "en" gives Locale("en").
        return if (code != "auto") {
            Locale(
                code.split("_")[0],
                code.split("_").getOrElse(1) { "" }
            )
        } else {
            DefaultLocaleHolder.defaultLocale()
        }
    }

    fun isAutoLanguage(deviceId: Long): Boolean {
        return getLanguageCode(deviceId) == "auto"
    }

    fun setLanguageCode(deviceId: Long, code: String) {
        SPUtils.getInstance().put("device_language_$deviceId", code)
    }
}
