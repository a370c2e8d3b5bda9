package com.valrevo.appset.enty

/**
 * A language the app or the watch can be set to: its code and its name in that language.
 */
data class LanguageEntity(var langCode: String = "", var langName: String = "") {
    /** Marked on the language screen; not sent. */
    @Transient
    var selected: Boolean = false
}
