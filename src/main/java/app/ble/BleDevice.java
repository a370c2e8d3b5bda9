/*
 * Wraps a BluetoothDevice together with one GattCallback and one BleConnector, both created in the
 * constructor and reused for every connect and disconnect. Connection state is read from the
 * system BluetoothManager for the GATT profile. Equality and hash code both delegate to the
 * wrapped device, so two wrappers around the same device compare equal.
 */
package app.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import ble.log.BleLog;

import bleconnection.BleConnectionManager;
import ble.api.BleDeviceApi;
import bleconnection.BleWatchCommander;

/**
 * 封装android原生的BluetoothDevice
 */
public class BleDevice implements BleDeviceApi {

    public BluetoothDevice device;
    public BluetoothManager bluetoothManager;
    public GattCallback gattCallback;
    public BleConnectionManager connection;

    public BleDevice(Context context, BluetoothDevice device, BluetoothManager bluetoothManager) {
        // Created once per wrapper and passed to every connect, so reconnects share the same
        // callback.
        gattCallback = new GattCallback();
        this.device = device;
        this.bluetoothManager = bluetoothManager;

        connection = new BleConnector(context, device);
    }

    @Override
    @SuppressLint("MissingPermission")
    public boolean isConnected() {
        // Returns true only for STATE_CONNECTED; connecting and disconnecting states return false.
        return bluetoothManager.getConnectionState(device,
                BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED;
    }

    @Override
    public String getAddress() {
        return device.getAddress();
    }

    @Override
    public BleWatchCommander connect() {
        // Logs the device address before each connection attempt.
        BleLog.log(device.getAddress());
        return connection.connect(gattCallback);
    }

    @Override
    public void disconnect() {
        connection.disconnect();
    }

    @Override
    public boolean equals(Object o) {
        if(this==o)
            return true;
        if(!(o instanceof BleDevice))
            return false;
        BleDevice bo =(BleDevice)o;
        // Compares only the wrapped devices; hashCode below uses the same device so the two stay
        // consistent.
        return device.equals(bo.getDevice());
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    @Override
    @SuppressLint("MissingPermission")
    public String getName() {
        return device.getName();
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }
}
