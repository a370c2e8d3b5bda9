/*
 * Runs a Bluetooth device search: it loads products, scans through DeviceScanner and publishes
 * matching, not-yet-saved devices in deviceList. initProducts must fill products before startScan,
 * which does nothing while that list is empty. Each found device goes through scanListener, which
 * drops duplicates, picks a product from the advertised productId or the device name, and skips
 * devices ManageModel already holds. A receiver registered in onCreate follows the adapter's
 * on/off state, resuming any pending openBluetooth wait and restarting or stopping the scan;
 * results reach the view as numbered events through sendEvent.
 */
package com.valrevo.bind.search

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.MutableLiveData

import com.valrevo.bind.selectproduct.Product
import com.valrevo.device.bean.DeviceEntity
import com.valrevo.device.manage.ManageModel
import com.valrevo.mvvm.base.BaseViewModel

import javax.inject.Inject

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

import app.device.api.OnScanListener

import utils.ByteUtils

import log.Logger

/**
 * 描述：页面viewModel层
 */
class SearchDeviceViewModel @Inject constructor(
    private val app: Application,
    model: SearchDeviceModel,
    private val manageModel: ManageModel
) :
    BaseViewModel<SearchDeviceModel>(app, model) {

    /**
     * Set on the first startScan from DeviceScanner.instance() and kept afterwards.
     */
    private var scanner: DeviceScanner? = null
    /**
     * Observers receive the devices ArrayList object itself, which keeps growing during a scan.
     */
    val deviceList by lazy {
        MutableLiveData<ArrayList<DeviceEntity>>()
    }

    var isScanning = false
        private set
    /**
     * Non-null only while openBluetooth waits; the receiver invokes it with the new on/off state,
     * and it then clears itself.
     */
    private var scanCallback: ((Boolean) -> Unit)? = null

    private var products = ArrayList<Product>()
    private var devices = ArrayList<DeviceEntity>()

    private val scanListener = object : OnScanListener {
        override fun onDeviceFound(entity: DeviceEntity) {
            // Any address already in devices is ignored, so each device is listed once per scan.
            if (hasDevice(entity))
                return
            val product = findProduct(entity) ?: return
            // A null address is looked up as an empty MAC.
            val isNew = !isDeviceSaved(entity.address ?: "")
            if (isNew) {
                Logger.d("name=%s, address=%s, type=%s", entity.name, entity.address, product.name)
                entity.product = product
                devices.add(entity)
                // postValue may be called from any thread.
                deviceList.postValue(devices)
            }
        }

        override fun onScanFinished() {
            isScanning = false
            sendEvent(23, true)
        }

        override fun onScanFailed(errorCode: Int) {
            isScanning = false
            sendEvent(22, true)
        }
    }

    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent throws here.
            if (intent!!.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)) {
                    BluetoothAdapter.STATE_OFF -> {
                        scanCallback?.invoke(false)
                        // Also detaches scanListener, so later scanner callbacks are not handled.
                        stopScan(false)
                        sendEvent(22, true)
                    }
                    BluetoothAdapter.STATE_ON -> {
                        scanCallback?.invoke(true)
                        // startScan returns without scanning if products is still empty.
                        startScan()
                    }
                }
            }
        }
    }

    fun getModel(): SearchDeviceModel {
        return model
    }

    fun getProductByModel(model: String): Product? {
        return products.find { it.type.equals(model, ignoreCase = true) }
    }

    /**
     * 根据广播中的productId或设备名称匹配对应的产品，
     * 过滤掉设备列表中无法绑定的设备
     */
    private fun findProduct(entity: DeviceEntity): Product? {
        // Two passes: with a positive productId the first pass needs an exact productId match,
        // otherwise the name must start with the prefix; the second pass accepts the prefix
        // anywhere in the name. A device named "AB-X1" with prefix "X1" fails the first pass and
        // matches in the second.
        val productId = parseScanResult(entity.scanRecord, entity.address)
        products.forEach {
            val has = if (productId > 0) {
                productId.toString() == it.productId
            } else entity.name?.startsWith(it.prefix, ignoreCase = true) == true
            if (has) return it
        }
        products.forEach {
            if (entity.name?.contains(it.prefix, ignoreCase = true) == true)
                return it
        }
        return null
    }

    /**
     * 解析扫描到的蓝牙广播数据，广播中的mac与设备mac一致时返回其中的productId，否则返回0
     *
     * @param scanRecord
     * @return productId
     */
    fun parseScanResult(scanRecord: ByteArray?, mac: String?): Int {
        // Needs more than 17 bytes and a non-empty MAC; anything else returns 0.
        if ((scanRecord?.size ?: 0) > 17 && !mac.isNullOrEmpty()) {
            // Byte 4 and the two bytes at index 5 must hold these fixed values before any field is
            // read.
            if (scanRecord!![4].toInt() == 5 && ByteUtils.toInt(scanRecord, 5, 2) == 0x27F0) {
                val productId = ByteUtils.toInt(scanRecord, 7, 2)
                // The MAC field's length, its type byte included
                val macLength = scanRecord[9].toInt() and 0xFF
                val type = scanRecord[10].toInt() and 0xFF
                if (type == 0xFF) {
                    // Reads macLength - 1 bytes from index 11 as hex and compares them with the MAC
                    // minus colons, e.g. "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF". The productId
                    // is returned only on an exact match.
                    val subMac = ByteUtils.toHex(scanRecord, 11, macLength - 1)
                    if (subMac == mac.replace(":", "")) {
                        // When the record is longer than 18 bytes, byte 17 gives the model field
                        // length, its own byte included. For a 25-byte record with byte 17 equal
                        // to 10, min(9, 7) = 7 bytes are decoded. The model code is only logged.
                        val deviceType = if (scanRecord.size > 18) scanRecord[17].toInt() and 0xFF else 0
                        val modelCode = if (scanRecord.size > 18 && deviceType > 1) {
                            val modelLength = Math.min(deviceType - 1, scanRecord.size - 18)
                            String(scanRecord, 18, modelLength, Charsets.UTF_8)
                        } else ""
                        Logger.d("scan:%s, %s, %s", mac, productId, modelCode)
                        return productId
                    }
                }
            }
        }
        // findProduct treats 0 as no productId and falls back to name matching.
        return 0
    }

    fun isDeviceSaved(mac: String): Boolean = manageModel.findDevice(mac) != null

    private fun hasDevice(entity: DeviceEntity) = null != devices.find { entity.address == it.address }

    fun hasProducts(): Boolean = products.isNotEmpty()

    /**
     * 初始化产品列表
     */
    fun initProducts(list: ArrayList<Product>? = null) {
        // A supplied list is appended without clearing products; a fetched list replaces it.
        launchRequest(false, {
            // 获取产品列表
            if (list != null) {
                products.addAll(list)
                sendEvent(20, true)
            } else {
                val response = getModel().getProductList(1, 100)
                products.clear()
                // Products from every group in the response are merged into one flat list.
                response.data?.list?.forEach {
                    products.addAll(it.products)
                }
                sendEvent(20, true)
            }
        }, { e ->
            Logger.e(e)
            sendEvent(22, true)
        })
    }

    /**
     * Suspends until the receiver reports the adapter state; the isActive check avoids resuming a
     * continuation that the timeout has already cancelled.
     */
    private suspend fun openBluetooth(): Boolean = suspendCancellableCoroutine { cont ->
        scanCallback = {
            if (cont.isActive) {
                cont.resume(it)
            }
            scanCallback = null
        }
        // Requires scanner to be set, which only startScan does.
        scanner!!.enableBluetooth()
    }

    fun enableBluetooth() {
        launchRequest(false, {
            // After 12000 ms withTimeout throws, and the error branch stops the scan. Success only
            // logs; scanning restarts through the receiver's STATE_ON branch.
            val hasOn = withTimeout(1000 * 12L) {
                openBluetooth()
            }
            Logger.d("蓝牙状态：$hasOn")
        }, { e ->
            stopScan(false)
            sendEvent(22, true)
        })
    }

    fun startScan() {
        if (hasProducts()) {
            // Each new scan starts with an empty list, so devices seen in an earlier scan can be
            // added again.
            devices.clear()
            if (scanner == null)
                scanner = DeviceScanner.instance()
            scanner!!.addOnScanListener(scanListener)
            if (scanner!!.isBluetoothEnabled()) {
                isScanning = true
                scanner?.startScan(30)
            } else {
                enableBluetooth()
            }
        }
    }

    /**
     * notifyStop is passed on to the scanner.
     */
    fun stopScan(notifyStop: Boolean) {
        scanner?.stopScan(notifyStop)
        scanner?.removeOnScanListener(scanListener)
        isScanning = false
    }

    override fun onCreate() {
        super.onCreate()
        //监听蓝牙开关广播
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Registered on the Application context, so it stays active until onDestroy unregisters
        // it.
        app.registerReceiver(bluetoothReceiver, filter)
    }

    override fun onDestroy() {
        stopScan(false)
        app.unregisterReceiver(bluetoothReceiver)
        super.onDestroy()
    }
}
