/*
 * Asks the session's current gatt to disconnect; with no gatt set it does nothing, and it neither
 * closes the gatt nor clears it from BleSession.
 */
package ble.core;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;

import ble.session.BleSession;

/**
 * Disconnects the gatt of the current session.
 */
public final class BleConnectionUtil {
    private BleConnectionUtil() {
    }

    @SuppressLint("MissingPermission")
    public static void disconnect() {
        BluetoothGatt gatt = BleSession.getInstance().gatt();
        if (gatt != null) {
            gatt.disconnect();
        }
    }
}
