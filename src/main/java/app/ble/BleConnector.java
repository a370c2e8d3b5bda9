/*
 * Opens a GATT connection to one device and stores the resulting BluetoothGatt in BleSession. It
 * then initializes its BleCommandSender with the same callback and returns that sender as the
 * commander. Disconnecting goes through BleConnectionUtil.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.Build;

import bleconnection.BleConnectionManager;
import bleconnection.BleWatchCommander;
import ble.core.BleConnectionUtil;
import ble.session.BleSession;

/**
 * 连接手表
 */
public class BleConnector implements BleConnectionManager{
    public Context context;
    public BluetoothDevice device;
    /**
     * One sender per connector, reused across connect calls; each call runs initialize on it
     * again.
     */
    public BleCommandSender commandSender = new BleCommandSender();

    public BleConnector(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    @Override
    public BleWatchCommander connect(GattCallback gattCallback) {
        BluetoothGatt gatt = connectGatt(gattCallback);
        // Stored before the sender is initialized; the sender's close later reads this GATT back
        // from BleSession.
        BleSession.getInstance().setGatt(gatt);

        commandSender.initialize(gattCallback);
        return commandSender;
    }

    public final BluetoothGatt connectGatt(BluetoothGattCallback gattCallback) {
        // From API 23 (M), the LE transport is requested explicitly. Older versions use the
        // overload without a transport argument. Both pass autoConnect false, which makes a direct
        // connection attempt.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M) {
            return device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        }else{
            return device.connectGatt(context,false,gattCallback);
        }
    }


    @Override
    public void disconnect() {
        BleConnectionUtil.disconnect();
    }

}
