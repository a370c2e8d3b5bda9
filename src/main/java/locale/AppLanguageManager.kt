package locale

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import java.util.Locale

/**
 * The app's own language: a code as the server lists them ("en_US"), or "auto" to follow the
 * phone.
 */
object AppLanguageManager {
    private const val KEY = "app_language"

    fun getAppLanguage(): String = SPUtils.getInstance().getString(KEY, "auto")

    fun saveAppLanguage(code: String) = SPUtils.getInstance().put(KEY, code)

    /** Switches the app's resources to the language; the open screens are built again. */
    fun applyLanguage(code: String) {
        if (code == "auto") {
            LanguageUtils.applySystemLanguage(false)
        } else {
            LanguageUtils.applyLanguage(Locale(code.substringBefore("_"), code.substringAfter("_", "")), false)
        }
    }
}
