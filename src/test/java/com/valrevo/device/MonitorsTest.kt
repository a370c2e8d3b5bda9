package com.valrevo.device

import android.view.View
import android.widget.CompoundButton
import com.deepblu.deeprio.R
import com.talbeto.sdk.VirtualWatch
import com.talbeto.sdk.bean.TGHeartRateMonitoringModeConfig
import com.talbeto.sdk.bean.TGHeartRateRangeConfig
import com.valrevo.device.heartrate.HeartRateActivity
import com.valrevo.user.ProfileScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.BoundWatch
import start.TestApp
import user.session.UserSession

/** The monitor, notification and target screens, each through its route, read back on the watch and the server. */
@RunWith(RobolectricTestRunner::class)
class MonitorsTest {
    private val settings get() = TestApp.server.devices.bound.getValue(UserSession.deviceId).settings

    @Before
    fun setUp() {
        TestApp.server.devices.bound.clear()
        ProfileScreens.signIn()
        BoundWatch.bind()
    }

    private fun tap(view: View) {
        view.isPressed = true
        view.performClick()
        view.isPressed = false
        ProfileScreens.settle()
    }

    @Test
    fun heartRateMonitorIsSentOnSaveAndShownAgain() {
        val screen = ProfileScreens.open<HeartRateActivity>("/device/heartrate/activity")
        tap(screen.findViewById(R.id.switch_auto))
        tap(screen.findViewById(R.id.switch_range))
        tap(screen.findViewById(R.id.tv_save))
        assertEquals(136, (VirtualWatch.settings["heartRateMonitoring"] as TGHeartRateMonitoringModeConfig).mode)
        assertTrue((VirtualWatch.settings["heartRateRange"] as TGHeartRateRangeConfig).on)
        ProfileScreens.waitFor { settings["heartRate.range_on"] == "1" }
        assertTrue(screen.isFinishing)

        val again = ProfileScreens.open<HeartRateActivity>("/device/heartrate/activity")
        ProfileScreens.waitFor { again.findViewById<CompoundButton>(R.id.switch_range).isChecked }
    }
}
