/*
 * Wraps a single BleScanner behind a lazy singleton and passes its results to two listener lists:
 * the app.device.api listeners and the local OnScanListener ones. Each device found becomes a
 * DeviceEntity and is sent to both lists. When the scan completes, both lists hear the end, and
 * the local ones get the whole list with error 0. A scan that fails to start reports error 1 to
 * each listener. The scanning flag guards stopScan, so stopping while idle does nothing.
 */
package com.valrevo.bind.search

import android.bluetooth.BluetoothAdapter
import app.scan.BleScanner
import blescan.ScanListener
import com.crrepa.ble.scan.bean.CRPScanDevice
import com.valrevo.device.bean.DeviceEntity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's one BLE scanner (over app.scan.BleScanner): scans for watches for a number of
 * seconds and tells both kinds of scan listener what it finds.
 */
class DeviceScanner private constructor() {
    private val adapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    private val scanner = BleScanner(adapter)
    /**
     * Copy-on-write lists let listeners be added or removed while a callback is iterating over
     * them.
     */
    private val listeners = CopyOnWriteArrayList<app.device.api.OnScanListener>()
    private val scanListeners = CopyOnWriteArrayList<OnScanListener>()
    private var scanning = false

    private val callback = object : ScanListener {
        override fun onScanning(device: CRPScanDevice) {
            val entity = entity(device)
            listeners.forEach { it.onDeviceFound(entity) }
            scanListeners.forEach { it.onScan(true, entity) }
        }

        override fun onScanComplete(devices: List<CRPScanDevice>) {
            scanning = false
            val list = devices.map(::entity).toMutableList()
            listeners.forEach { it.onScanFinished() }
            scanListeners.forEach { it.onScanFinish(0, list) }
        }
    }

    private fun entity(device: CRPScanDevice) =
        DeviceEntity(device.device.name, device.device.address, device.rssi, device.scanRecord)

    /** Scans for seconds; a scan already running is stopped first, without telling. */
    fun startScan(seconds: Int) {
        stopScan(false)
        // The seconds are turned into milliseconds, so 10 becomes 10000.
        scanning = scanner.scan(callback, seconds * 1000L)
        if (!scanning) {
            listeners.forEach { it.onScanFailed(1) }
            scanListeners.forEach { it.onScanFinish(1, null) }
        }
    }

    fun stopScan() = stopScan(true)

    /** Stops a running scan; notify: the listeners hear that it finished. */
    fun stopScan(notify: Boolean) {
        // Returns early when no scan is running, so a stop after the scan ended on its own does
        // not touch the scanner.
        if (!scanning) return
        scanning = false
        if (notify) scanner.releaseScanner() else scanner.stopScanning(scanner.scanCallback)
    }

    fun addOnScanListener(listener: app.device.api.OnScanListener) = listeners.addIfAbsent(listener)

    fun removeOnScanListener(listener: app.device.api.OnScanListener) = listeners.remove(listener)

    fun addOnScanListener(listener: OnScanListener) = scanListeners.addIfAbsent(listener)

    fun removeOnScanListener(listener: OnScanListener) = scanListeners.remove(listener)

    fun enableBluetooth() = adapter?.enable()

    fun isBluetoothEnabled() = adapter?.isEnabled == true

    companion object {
        /**
         * getInstance and instance both return this same object, which is built on first use.
         */
        private val scanner by lazy { DeviceScanner() }

        fun getInstance() = scanner

        fun instance() = scanner
    }
}
