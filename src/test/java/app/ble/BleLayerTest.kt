/*
 * Tests the Bluetooth layer against Robolectric's shadow Bluetooth stack. connect() gives a fake
 * GATT a service with the write and notify characteristics and reports a successful connection, so
 * BleWatchCommander's frames can be read back with latestWrittenBytes. The blood pressure parser
 * is fed notification packets by hand and its follow-up requests are read from the same GATT. The
 * scanner is driven through the adapter's single LE scan callback and by advancing the main
 * looper's clock.
 */
package app.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.os.Looper
import app.bloodpressure.BloodPressureParser
import app.scan.BleScanner
import ble.core.BleManager
import blescan.ScanListener
import bleconnection.BleWatchCommander
import callback.BpMeasurementCallback
import com.crrepa.ble.conn.bean.CRPAlarmClockInfo
import com.crrepa.ble.conn.bean.CRPBloodPressureInfo
import com.crrepa.ble.scan.bean.CRPScanDevice
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.talbeto.sdk.VirtualWatch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BleLayerTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(BluetoothManager::class.java)

    /** Connects the watch, which offers the write and notify characteristics. */
    private fun connect(): Pair<BleWatchCommander, BluetoothGatt> {
        val device = manager.adapter.getRemoteDevice("C0:00:00:00:00:01")
        val commander = BleDevice(app, device, manager).connect()
        // The GATT opened by the connect call is the newest one the shadow device holds.
        val gatt = shadowOf(device).bluetoothGatts.last()
        val service = BluetoothGattService(BleManager.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(BluetoothGattCharacteristic(BleManager.WRITE_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        service.addCharacteristic(BluetoothGattCharacteristic(BleManager.NOTIFY_UUID,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ))
        shadowOf(gatt).addDiscoverableService(service)
        // Reporting a connected state after the services are added lets discovery find the write
        // and notify characteristics.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        return commander to gatt
    }

    /**
     * Each Int is truncated to a byte, so 0xFE becomes -2 and the arrays compare with what was
     * written.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun `commands reach the watch as frames, and goals with no command send nothing`() {
        val (commander, gatt) = connect()
        val written = { shadowOf(gatt).latestWrittenBytes }

        commander.setStepGoal(8000)
        // The third byte is the frame length, here 8. The goal 8000 = 0x1F40 ends the frame as its
        // big-endian bytes 0x1F, 0x40.
        assertArrayEquals(bytes(0xFE, 0, 8, 0x41, 0, 0, 0x1F, 0x40), written())
        // A step goal of 0 and a water goal of 3 write nothing: the last frame is still the 8000
        // one.
        commander.setStepGoal(0)
        commander.setWaterGoal(3)
        assertArrayEquals(bytes(0xFE, 0, 8, 0x41, 0, 0, 0x1F, 0x40), written())
        commander.setWaterGoal(2)
        assertArrayEquals(bytes(0xFE, 0, 5, 0x43, 0), written())
        commander.setAlarmClock(CRPAlarmClockInfo(1, true, 7, 30, 0x3E))
        // The alarm's fields follow the 0x32 byte in the constructor's order, with true sent as 1.
        // The frame is 9 bytes long.
        assertArrayEquals(bytes(0xFE, 0, 9, 0x32, 1, 1, 7, 30, 0x3E), written())
    }

    @Test
    fun `blood pressure packets are collected up to the last, and each asks for the next`() {
        val (_, gatt) = connect()
        val parser = BloodPressureParser()

        // Packet 0 holds the pairs 120/80 and 130/85. No result yet, but the parser asks for
        // packet 1 with a 0x49 frame ending in 1.
        assertNull(parser.handleResponse(bytes(0, 120, 80, 130, 85)))
        assertArrayEquals(bytes(0xFE, 0, 5, 0x49, 1), shadowOf(gatt).latestWrittenBytes)
        // Packets 1 to 0x12 carry only their index and add no pairs.
        for (index in 1 until 0x13) parser.handleResponse(bytes(index))
        // the last packet ends with a byte that has no pair
        val beans = parser.handleResponse(bytes(0x13, 110, 70, 99))!!
        // Only packets 0 and 0x13 carry pairs. The unpaired 99 is dropped, leaving three beans.
        assertEquals(listOf(120 to 80, 130 to 85, 110 to 70), beans.map { it.sbp to it.dbp })

        val day = List(24) { CRPBloodPressureInfo.BpBean(100 + it, 60) }
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val today = parser.buildTodayInfo(day)!!
        val yesterday = parser.buildYesterdayInfo(day)!!
        // Today keeps the hours before the current one and yesterday keeps the current hour
        // onward. At 10:00, today keeps hours 0 to 9 and yesterday keeps 10 to 23.
        assertEquals(List(24) { it < hour }, today.bpList.map { it != null })
        assertEquals(List(24) { it >= hour }, yesterday.bpList.map { it != null })

        val results = mutableListOf<Pair<Int, Int>>()
        val callback = BpMeasurementCallback { high, low -> results += high to low }
        parser.dispatchBpPair(bytes(1, 125, 82), callback)
        // A packet with one value after its index has no complete pair, so the callback is not
        // called.
        parser.dispatchBpPair(bytes(1, 125), callback)
        assertEquals(listOf(125 to 82), results)
    }

    @Test
    fun `a scan reports each watch once and hands over the whole list when its time is up`() {
        val adapter = manager.adapter
        val found = mutableListOf<String>()
        var complete: List<String>? = null
        val listener = object : ScanListener {
            override fun onScanning(device: CRPScanDevice) {
                found += device.device.address
            }

            override fun onScanComplete(devices: List<CRPScanDevice>) {
                complete = devices.map { it.device.address }
            }
        }
        val a = adapter.getRemoteDevice("C0:00:00:00:00:0A")
        val b = adapter.getRemoteDevice("C0:00:00:00:00:0B")
        val scanner = BleScanner(adapter)

        assertTrue(scanner.scan(listener, 5000))
        val callback = shadowOf(adapter).singleLeScanCallback
        callback.onLeScan(a, -50, ByteArray(0))
        // The same watch seen again with a different signal is reported only once.
        callback.onLeScan(a, -40, ByteArray(0))
        callback.onLeScan(b, -60, ByteArray(0))
        // Advancing five seconds of looper time ends the 5000 ms scan and delivers onScanComplete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // the virtual watch advertises too
        assertEquals(listOf(a.address, b.address), found - VirtualWatch.address)
        assertEquals(listOf(a.address, b.address), complete!! - VirtualWatch.address)
        // The scan callback is unregistered from the adapter once the scan ends.
        assertTrue(shadowOf(adapter).leScanCallbacks.isEmpty())

        // a new scan starts from an empty list; stopping it reports what it found
        scanner.scan(listener, 5000)
        shadowOf(adapter).singleLeScanCallback.onLeScan(b, -60, ByteArray(0))
        // Stopping early still reports the list so far, here only b.
        scanner.releaseScanner()
        assertEquals(listOf(b.address), complete)
    }
}
