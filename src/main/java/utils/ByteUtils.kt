package utils

/**
 * Reads numbers and hex text out of raw bytes (advertisements, packets), most significant byte
 * first.
 */
object ByteUtils {
    fun toInt(bytes: ByteArray, offset: Int, length: Int): Int {
        var value = 0
        for (i in offset until offset + length) value = (value shl 8) or (bytes[i].toInt() and 0xFF)
        return value
    }

    /** Upper-case hex, two digits a byte, no separators. */
    fun toHex(bytes: ByteArray, offset: Int, length: Int): String =
        (offset until minOf(offset + length, bytes.size)).joinToString("") { "%02X".format(bytes[it].toInt() and 0xFF) }
}
