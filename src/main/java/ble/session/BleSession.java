package ble.session;

import android.bluetooth.BluetoothGatt;

/**
 * The gatt of the latest connection to the watch.
 */
public class BleSession {
    private static final BleSession INSTANCE = new BleSession();

    private volatile BluetoothGatt gatt;

    public static BleSession getInstance() {
        return INSTANCE;
    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public BluetoothGatt gatt() {
        return gatt;
    }
}
