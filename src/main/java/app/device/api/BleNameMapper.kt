/*
 * Rewrites a scanned BLE device name by swapping a known leading prefix for its mapped form. Names
 * that start with none of the known prefixes are returned unchanged.
 */
package app.device.api

object BleNameMapper {

    private val nameAliases = mapOf(
        "T66" to "T66-TH",
        "LCALLPLUS" to "LCALLPLUSBT",
        "LCONNECTPLUS" to "LCONNECTPLUSBT",
        "LCONNECT" to "LCONNECTBT",
        "LUNARCALL" to "LUNARCALLBT",
        "XTCALLPLUS" to "XTCALLPLUSBT",
        "SCONNECTPLUS" to "SCONNECTPLUSBT",
        "ULCALL" to "ULCALLBT",
        "MW06" to "MW06-BT",
        "SKG-Watch V9" to "SKG-Watch V9-BT",
        "K512" to "K512-BT",
        "K812" to "K812-BT"
    )

    // The first matching prefix wins; the remainder of the name is kept after the mapped prefix.
    fun resolveName(bleName: String): String {
        // Entries are tried in the map's insertion order, so "LCONNECTPLUS" is checked before
        // "LCONNECT". For example, "LCONNECTPLUS7" becomes "LCONNECTPLUSBT7" rather than
        // "LCONNECTBTPLUS7".
        for ((prefix, mappedPrefix) in nameAliases) {
            if (bleName.startsWith(prefix)) {
                return if (bleName.length > prefix.length) {
                    mappedPrefix + bleName.substring(prefix.length)
                } else {
                    mappedPrefix
                }
            }
        }
        return bleName
    }
}
