package blescan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.crrepa.ble.scan.bean.CRPScanDevice;

import app.scan.BleScanner;

/**
 * The LE scan callback of one scan: hands each advertisement to the scanner, and ends the scan
 * when its time is up (a timeout) or when stopScan is called (a finish).
 */
public class BleScanCallback implements BluetoothAdapter.LeScanCallback {
    public final long delayMillis;
    public BleScanner scanner;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeout = this::onTimeout;

    public BleScanCallback(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public BleScanCallback setScanner(BleScanner scanner) {
        this.scanner = scanner;
        return this;
    }

    public void startTimer() {
        handler.postDelayed(timeout, delayMillis);
    }

    public void cancelTimer() {
        handler.removeCallbacks(timeout);
    }

    public void stopScan() {
        scanner.stopScanning(this);
        scanner.notifyScanFinished();
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        scanner.onDeviceFound(new CRPScanDevice(device, rssi, scanRecord));
    }

    private void onTimeout() {
        scanner.stopScanning(this);
        scanner.notifyScanTimeout();
    }
}
