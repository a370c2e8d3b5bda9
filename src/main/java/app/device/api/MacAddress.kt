/*
 * Wraps a nullable address string; isValid rejects null, empty and the zero placeholder.
 */
package app.device.api

import com.valrevo.device.IData

@JvmInline
value class MacAddress(val mac: String?) : IData {
    fun isValid() = mac != null && mac.isNotEmpty() && mac != "00:00:00:00:00:00"

    override fun toString() = "Mac(mac=$mac)"
}
