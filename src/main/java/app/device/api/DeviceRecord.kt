/*
 * Holds a device's identity and connection flags as mutable fields. reset returns every field to
 * its declared initial value, with state back to -1.
 */
package app.device.api

class DeviceRecord {
    var id: Long = 0
    var name: String? = ""
    var address: String = ""
    var loaded: Boolean = false
    var retry: Int = 0
    var connected: Boolean = false
    var state: Int = -1
    var index: Int = 0
    var enabled: Boolean = false
    var ready: Boolean = false
    var active: Boolean = false

    fun reset() {
        id = 0
        name = ""
        address = ""
        loaded = false
        retry = 0
        connected = false
        state = -1
        index = 0
        enabled = false
        active = false
        ready = false
    }
}
