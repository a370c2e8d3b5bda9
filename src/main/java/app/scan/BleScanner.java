/*
 * Runs a timed BLE scan that collects each discovered device once and reports it to the
 * ScanListener. The whole list is reported when notifyScanFinished or notifyScanTimeout is called.
 * scan sets the listener and clears the list before starting. The BleScanCallback timer starts
 * before the adapter scan and is cancelled if that scan fails to start.
 */
package app.scan;

import android.bluetooth.BluetoothAdapter;

import com.crrepa.ble.scan.bean.CRPScanDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import blescan.BleScanCallback;
import blescan.ScanListener;

public class BleScanner {
    public BluetoothAdapter bluetoothAdapter;

    public BleScanCallback scanCallback;

    public List<CRPScanDevice> devices = new ArrayList<>();

    public AtomicBoolean alreadyFound = new AtomicBoolean(false);

    public ScanListener scanListener;

    public BleScanner(BluetoothAdapter bluetoothAdapter) {
        this.bluetoothAdapter = bluetoothAdapter;
    }

    /**
     * Compares the underlying Bluetooth devices under the lock; a second result for a device
     * already listed sets the flag and is neither stored nor reported.
     */
    public void onDeviceFound(CRPScanDevice device) {
        if (device == null) return;
        synchronized (this) {
            // report each device only once
            alreadyFound.set(false);
            for (CRPScanDevice remoteDevice : devices) {
                if (remoteDevice.getDevice().equals(device.getDevice())) {
                    alreadyFound.set(true);
                }
            }
            if (!alreadyFound.get()) {
                devices.add(device);
                scanListener.onScanning(device);
            }
        }
    }

    public void notifyScanFinished() {
        scanListener.onScanComplete(devices);
    }

    /**
     * A timeout reports the same accumulated list as a normal finish.
     */
    public void notifyScanTimeout() {
        scanListener.onScanComplete(devices);
    }

    public void releaseScanner() {
        if (scanCallback != null) {
            scanCallback.stopScan();
        }
    }

    public boolean scan(ScanListener listener, long delayMillis) {
        this.scanListener = listener;
        devices.clear();
        return startScanning(delayMillis);
    }

    public boolean startScanning(long delayMillis) {
        scanCallback = new BleScanCallback(delayMillis);
        scanCallback.setScanner(this).startTimer();
        boolean result = bluetoothAdapter.startLeScan(scanCallback);
        if (!result){
            scanCallback.cancelTimer();
        }
        return result;
    }

    public void stopScanning(BleScanCallback scanCallback) {
        scanCallback.cancelTimer();
        bluetoothAdapter.stopLeScan(scanCallback);
    }
}
