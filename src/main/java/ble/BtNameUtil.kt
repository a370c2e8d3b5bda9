package ble

import android.bluetooth.BluetoothAdapter

object BtNameUtil {
    /** The name the phone's Bluetooth settings list the watch at this address under (its call link). */
    fun toBtName(address: String): String =
        runCatching { BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(address)?.name }.getOrNull() ?: address
}
