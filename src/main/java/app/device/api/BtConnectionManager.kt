/*
 * Connects to a Bluetooth device over the HID host profile. connect looks the MAC up among bonded
 * devices; if the device is not bonded yet, it only starts bonding and attempts no connection in
 * that call. Otherwise it asks the adapter for a profile proxy, which arrives asynchronously in
 * connectListener. connectListener invokes the proxy's connect method by reflection on the stored
 * device and then closes the proxy. The device field is shared between the request and the later
 * callback, so a newer call can replace the target before an earlier callback runs. getInstance
 * supplies a single instance backed by the application context.
 */
package app.device.api

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import log.Logger

class BtConnectionManager(private val context: Context) {

    private var listener: ConnectionListener? = null
    private var device: BluetoothDevice? = null

    /**
     * Passes the devices the HID proxy reports as connected to listener, and routes any exception
     * to onError.
     */
    private val profileListener = object : BluetoothProfile.ServiceListener {
        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
            try {
                if (profile == getProfileType()) {
                    if (proxy != null && !proxy.connectedDevices.isNullOrEmpty() && listener != null) {
                        listener!!.onConnected(proxy.connectedDevices)
                    }
                }
            } catch (e: Exception) {
                Logger.e(e)
                listener?.onError(e)
            } finally {
                // Runs in finally so the proxy is released even when reading connectedDevices or
                // the listener throws.
                BluetoothAdapter.getDefaultAdapter().closeProfileProxy(profile, proxy)
            }
        }

        override fun onServiceDisconnected(profile: Int) {}
    }

    private val connectListener = object : BluetoothProfile.ServiceListener {
        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
            try {
                if (profile == getProfileType() && device != null) {
                    // connect is looked up on the proxy's runtime class. If proxy is null, the
                    // safe calls skip the invocation. A missing method throws
                    // NoSuchMethodException, which is only logged.
                    val method = proxy?.javaClass?.getMethod("connect", BluetoothDevice::class.java)
                    method?.invoke(proxy, device)
                }
            } catch (e: Exception) {
                Logger.e(e)
            } finally {
                // Closed in finally so each proxy obtained through requestProfileProxy is released
                // whether or not the reflective call succeeds.
                BluetoothAdapter.getDefaultAdapter().closeProfileProxy(profile, proxy)
            }
        }

        override fun onServiceDisconnected(profile: Int) {}
    }

    private val disconnectListener = object : BluetoothProfile.ServiceListener {
        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
            try {
                if (profile == getProfileType() && device != null) {
                    val method = proxy?.javaClass?.getMethod("disconnect", BluetoothDevice::class.java)
                    method?.invoke(proxy, device)
                }
            } catch (e: Exception) {
                Logger.e(e)
            }
        }

        override fun onServiceDisconnected(profile: Int) {}
    }

    // Hidden BluetoothProfile.INPUT_DEVICE (HID host) profile
    private fun getProfileType(): Int = 4

    /**
     * Stores the device before requesting the proxy, because connectListener reads this field when
     * the asynchronous callback fires. Failures to issue the request are only logged.
     */
    fun requestProfileProxy(device: BluetoothDevice) {
        this.device = device
        try {
            BluetoothAdapter.getDefaultAdapter().getProfileProxy(context, connectListener, getProfileType())
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    fun findBondedDevice(mac: String): BluetoothDevice? {
        // The address comparison is exact and case-sensitive. Returns null when nothing matches or
        // when bondedDevices is null.
        return BluetoothAdapter.getDefaultAdapter().bondedDevices?.firstOrNull { it.address == mac }
    }

    /**
     * reflectBond selects the hidden createBond(int) overload instead of the public createBond().
     */
    fun connect(mac: String, reflectBond: Boolean) {
        device = findBondedDevice(mac)
        if (device == null) {
            createBond(mac, reflectBond)
        } else {
            requestProfileProxy(device!!)
        }
    }

    private fun createBond(address: String, reflectBond: Boolean): Boolean {
        val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        // The reflective path runs only when reflectBond is set and the API level is at least M.
        // If that path throws, the public createBond() is tried, but its result is dropped and the
        // method falls through to return false.
        if (reflectBond && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val method = remoteDevice.javaClass.getDeclaredMethod("createBond", Int::class.javaPrimitiveType)
                method.isAccessible = true
                method.invoke(remoteDevice, 1)
                // Returns true once the invocation completes, without reading the value the hidden
                // method returned.
                return true
            } catch (e: Exception) {
                Logger.e(e)
                try {
                    remoteDevice.createBond()
                } catch (e1: Exception) {
                    Logger.e(e1)
                }
            }
        } else {
            try {
                return remoteDevice.createBond()
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
        return false
    }

    interface ConnectionListener {
        fun onConnected(devices: List<BluetoothDevice>)
        fun onError(e: Exception)
    }

    companion object InstanceProvider {
        @SuppressLint("StaticFieldLeak")
        private var instance: BtConnectionManager? = null

        /**
         * The first call creates the instance from the application context, so no Activity is
         * retained; the context passed to later calls is ignored.
         */
        fun getInstance(context: Context): BtConnectionManager {
            if (instance == null) {
                instance = BtConnectionManager(context.applicationContext)
            }
            return instance!!
        }
    }
}
