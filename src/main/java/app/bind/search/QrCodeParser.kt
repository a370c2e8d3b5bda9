/*
 * Pulls a MAC address and a product identifier out of scanned QR text by matching regular
 * expressions for several text layouts, returning null when a layout does not match. parseAny
 * tries the layouts in a fixed order: TYPE, then the CODE/NAME layout, then MODEL, then a bare
 * MAC/SN layout that supplies a fixed product string. The first match wins. Every method compiles
 * its pattern on each call and keeps no state.
 */
package app.bind.search

import com.valrevo.bind.bean.QRCodeInfo
import java.util.regex.Pattern

object QrCodeParser {

    fun parseMac(result: String): String? {
        // The lazy prefix skips any text before "MAC:". The greedy group then backtracks to the
        // last " SN:", so "MAC:AA SN:1" yields "AA".
        val pattern = Pattern.compile(".*?MAC:(.*) SN:.*")
        val matcher = pattern.matcher(result)
        return if (matcher.find()) {
            matcher.group(1)!!
        } else {
            null
        }
    }

    fun parseModel(result: String): String? {
        // A TYPE field takes precedence, so MODEL is read only when no TYPE layout matches.
        val model = parseType(result)
        if (model != null) {
            return model
        }
        val pattern = Pattern.compile(".*?MAC:(.*) SN:.* MODEL:(.*)")
        val matcher = pattern.matcher(result)
        return if (matcher.find()) {
            matcher.group(2)!!
        } else {
            null
        }
    }

    fun parseType(result: String?): String? {
        val pattern = Pattern.compile(".*?MAC:(.*) SN:.* TYPE:(.*)")
        val matcher = pattern.matcher(result)
        return if (matcher.find()) {
            matcher.group(2)!!
        } else {
            null
        }
    }

    fun parseMacType(result: String?): QRCodeInfo? {
        val pattern = Pattern.compile(".*?MAC:(.*) SN:.* TYPE:(.*)")
        val matcher = pattern.matcher(result)
        return if (matcher.find()) {
            QRCodeInfo(matcher.group(1)!!, matcher.group(2)!!)
        } else {
            null
        }
    }

    fun parseMacOnly(result: String?): QRCodeInfo? {
        val pattern = Pattern.compile(".*?MAC:(.*) SN:.*")
        val matcher = pattern.matcher(result)
        return if (matcher.find()) {
            QRCodeInfo(matcher.group(1)!!, "TE_Watch")
        } else {
            null
        }
    }

    fun parseMacModel(result: String?): QRCodeInfo? {
        val pattern = Pattern.compile(".*?MAC:(.*) SN:.* MODEL:(.*)")
        val matcher = pattern.matcher(result)
        return if (matcher.find()) {
            val mac = matcher.group(1)!!
            val model = matcher.group(2)!!
            // The model SW2103 is reported as OY08C, and every other model passes through
            // unchanged.
            val product = if (model == "SW2103") "OY08C" else model
            QRCodeInfo(mac, product)
        } else {
            null
        }
    }

    fun parseAny(result: String): QRCodeInfo? {
        // Order matters because the bare MAC/SN pattern also matches text that fits the TYPE or
        // MODEL layouts, so it has to be tried last.
        return parseMacType(result)
            ?: parseOy16(result)
            ?: parseMacModel(result)
            ?: parseMacOnly(result)
    }

    fun parseOy16(result: String?): QRCodeInfo? {
        val pattern = Pattern.compile(".*?MAC:(.*) CODE:(.*) SN:.* NAME:(.*)")
        val matcher = pattern.matcher(result)

        return if (matcher.find()) {
            val formattedMac = StringBuilder()
            val rawMac = matcher.group(1)!!
            // Insert a colon between every two characters of the raw MAC
            for (i in 0..rawMac.length step 2) {
                // For "AABBCCDDEEFF" (length 12), i runs 0..12. Pairs before i=10 are followed by
                // ":", i=10 adds "FF" without one, and i=12 adds "", giving "AA:BB:CC:DD:EE:FF".
                val mac = if (i + 2 < rawMac.length - 1) {
                    rawMac.substring(i, i + 2)
                } else {
                    rawMac.substring(i, rawMac.length)
                }
                formattedMac.append(mac)
                if (i + 2 < rawMac.length - 1) {
                    formattedMac.append(":")
                }
            }

            // Only this exact CODE value is accepted. Any other value returns null, so parseAny
            // falls through to the MODEL and bare layouts.
            if (matcher.group(2)!! == "182347") {
                QRCodeInfo(
                    formattedMac.toString().uppercase(),
                    "OY16"
                ).apply {
                    // Underscores in the NAME field become spaces.
                    name = matcher.group(3)?.replace("_", " ")
                }
            } else {
                null
            }
        } else {
            null
        }
    }
}
