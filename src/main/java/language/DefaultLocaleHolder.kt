package language

import java.util.Locale

/**
 * The phone's language, which an "auto" device language follows.
 */
object DefaultLocaleHolder {
    fun defaultLocale(): Locale = Locale.getDefault()
}
