package ble.core;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;

/**
 * Releases a gatt; a null gatt (never connected) is ignored.
 */
public final class BleManagerUtil {
    private BleManagerUtil() {
    }

    @SuppressLint("MissingPermission")
    public static void close(BluetoothGatt gatt) {
        if (gatt != null) {
            gatt.close();
        }
    }
}
