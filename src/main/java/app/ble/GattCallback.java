package app.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.util.ArrayList;
import java.util.List;

import ble.core.BleManager;
import ble.core.CommandSet;
import ble.core.RequestQueue;
import ble.settings.CallSettings;

/**
 * GATT events of one watch: once connected it discovers the services and turns on the watch's
 * notifications; each acknowledged write lets BleManager send the next, and a disconnect drops
 * what was left. It also keeps the connection's command set, request queue and call settings.
 */
public class GattCallback extends BluetoothGattCallback {
    public CommandSet commands = new CommandSet();
    public RequestQueue requests = new RequestQueue();
    public List<CallSettings> callSettings = new ArrayList<>();

    public CommandSet getCommands() {
        return commands;
    }

    public RequestQueue getRequests() {
        return requests;
    }

    public void addCallSettings(CallSettings settings) {
        callSettings.add(settings);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            BleManager.getInstance().clear();
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        BluetoothGattService service = gatt.getService(BleManager.SERVICE_UUID);
        BluetoothGattCharacteristic notify = service == null ? null : service.getCharacteristic(BleManager.NOTIFY_UUID);
        if (notify != null) {
            gatt.setCharacteristicNotification(notify, true);
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        BleManager.getInstance().onWriteComplete();
    }
}
