/*
 * Tests small device helpers in isolation. The name mapper picks the longest matching prefix. The
 * language helper stores a watch's language per numeric key. The silent-mode helper respects
 * notification policy access. The Bluetooth connection manager is driven through a shadow adapter
 * with a hand-made profile proxy. The colour interpolator is checked at its midpoint and its end.
 */
package app.device.api

import android.Manifest
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.res.Resources
import android.media.AudioManager
import android.os.IBinder
import app.util.color.ColorInterpolator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DeviceHelpersTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun `advertised names map to the classic name by their longest prefix`() {
        // LCONNECTPLUS wins over the shorter LCONNECT prefix, and the rest of the name is kept.
        assertEquals("LCONNECTPLUSBT-01", BleNameMapper.resolveName("LCONNECTPLUS-01"))
        assertEquals("LCONNECTBT-01", BleNameMapper.resolveName("LCONNECT-01"))
        assertEquals("K512-BT", BleNameMapper.resolveName("K512"))
        // A name with no known prefix comes back unchanged.
        assertEquals("Other", BleNameMapper.resolveName("Other"))
    }

    @Test
    fun `a watch's language reads back with or without a country, and auto follows the phone`() {
        // Key 7 holds "zh_CN", which reads back split into language and country. A later "en"
        // replaces it with a language-only locale.
        LanguageHelper.setLanguageCode(7, "zh_CN")
        assertEquals(Locale("zh", "CN"), LanguageHelper.getLocale(7))
        LanguageHelper.setLanguageCode(7, "en")
        assertEquals(Locale("en"), LanguageHelper.getLocale(7))
        assertFalse(LanguageHelper.isAutoLanguage(7))
        // Key 8 was never set, so it counts as automatic and follows the system's first locale.
        assertTrue(LanguageHelper.isAutoLanguage(8))
        assertEquals(Resources.getSystem().configuration.locales[0], LanguageHelper.getLocale(8))
    }

    @Test
    fun `silent mode switches the ringer to vibrate only with notification policy access`() {
        val audio = app.getSystemService(AudioManager::class.java)
        audio.ringerMode = AudioManager.RINGER_MODE_NORMAL
        // Without notification policy access the ringer is left at normal.
        PhoneAlertHelper.setSilentMode(app)
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.ringerMode)

        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        PhoneAlertHelper.setSilentMode(app)
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.ringerMode)
    }

    @Test
    fun `connecting a bonded watch asks its profile to connect and releases the profile`() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val watch = adapter.getRemoteDevice("C0:00:00:00:00:03")
        val connected = mutableListOf<BluetoothDevice>()
        shadowOf(adapter).setBondedDevices(setOf(watch))
        // The profile proxy is served for profile id 4. Its connect method is not declared by
        // BluetoothProfile, and the list it fills is what the test checks.
        shadowOf(adapter).setProfileProxy(4, object : BluetoothProfile {
            override fun getConnectedDevices() = connected
            override fun getDevicesMatchingConnectionStates(states: IntArray?) = connected
            override fun getConnectionState(device: BluetoothDevice?) = BluetoothProfile.STATE_DISCONNECTED
            override fun onServiceConnected(service: IBinder?) = Unit
            override fun onServiceDisconnected() = Unit
            override fun getAdapter() = adapter
            fun connect(device: BluetoothDevice) = connected.add(device)
        })
        BtConnectionManager.getInstance(app).connect("C0:00:00:00:00:03", true)
        assertEquals(listOf(watch), connected)
        // The manager closes the proxy once it has asked for the connection.
        assertFalse(shadowOf(adapter).hasActiveProfileProxy(4))
    }

    @Test
    fun `colours are interpolated channel by channel, opaque`() {
        // Halfway from red to green gives red 0x80, green 0x7F and blue 0. Alpha is set to 0xFF
        // even though both inputs have alpha 0.
        assertEquals(0xFF807F00.toInt(), ColorInterpolator(0xFF0000, 0x00FF00).interpolate(0.5f))
        // At fraction 1 the result is the end colour's channels 0x102030. Its 0x40 alpha, like the
        // start's 0x80, is replaced by 0xFF.
        assertEquals(0xFF102030.toInt(), ColorInterpolator(0x80102030.toInt(), 0x40102030).interpolate(1f))
    }
}
