package util

/**
 * Byte helpers for the watch's packets.
 */
object ByteUtil {
    @JvmStatic
    fun isEmpty(bytes: ByteArray?): Boolean = bytes == null || bytes.isEmpty()

    @JvmStatic
    fun toUnsignedInt(b: Byte): Int = b.toInt() and 0xFF

    /** Upper-case hex, two digits a byte; "" for null. */
    @JvmStatic
    fun toHexString(bytes: ByteArray?): String = bytes?.joinToString("") { "%02X".format(it) } ?: ""
}
