// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): the watch's
// language codes.
package com.talbeto.sdk

import java.util.Locale

object TGLanguage {
    private val languages = listOf("en", "zh", "ja", "ko", "de", "fr", "es", "it", "pt", "ru", "ar", "th", "vi", "tr", "pl", "nl")

    /** The watch's code of the locale's language; English (0) for one it lacks. */
    fun getLanguage(locale: Locale) = languages.indexOf(locale.language).coerceAtLeast(0)
}
