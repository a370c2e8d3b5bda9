/*
 * Exercises the monitor, notification, music and goal features under Robolectric: screens are
 * opened by route or built directly, tapped, and checked against VirtualWatch.settings, the bound
 * device's server record and, for music, a shadow that records which player controls were pressed.
 * BoundWatchRule provides the bound watch. The two service tests create NotificationMonitorService
 * themselves and feed it watch events or a posted notification. PlayerControls keeps its presses
 * in one shared list, which each music test must clear before it starts.
 */
package com.valrevo.device

import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.blankj.utilcode.util.SPUtils
import com.deepblu.deeprio.R
import com.talbeto.sdk.VirtualWatch
import com.talbeto.sdk.bean.TGHeartRateMonitoringModeConfig
import com.talbeto.sdk.bean.TGHeartRateRangeConfig
import com.talbeto.sdk.bean.TGSpo2Config
import com.talbeto.sdk.bean.TGTarget
import com.valrevo.device.heartrate.HeartRateActivity
import com.valrevo.device.target.TargetActivity
import com.valrevo.user.ProfileScreens
import com.valrevo.user.ProfileScreens.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.PlaybackInfoBuilder
import start.BoundWatchRule
import start.TestApp
import user.session.UserSession

/** The monitor, notification and target screens, each through its route, read back on the watch and the server. */
@RunWith(RobolectricTestRunner::class)
class MonitorsTest {
    /**
     * Looked up again on each read; getValue throws if the session's device is not bound on the
     * server.
     */
    private val settings get() = TestApp.server.devices.bound.getValue(UserSession.deviceId).settings

    @get:Rule
    val watch = BoundWatchRule()

    @Test
    fun heartRateMonitorIsSentOnSaveAndShownAgain() {
        val screen = ProfileScreens.open<HeartRateActivity>("/device/heartrate/activity")
        tap(screen.findViewById(R.id.switch_auto))
        tap(screen.findViewById(R.id.switch_range))
        tap(screen.findViewById(R.id.tv_save))
        // The monitoring mode and the range flag are on the watch as soon as save is tapped; only
        // the server value is polled.
        assertEquals(136, (VirtualWatch.settings["heartRateMonitoring"] as TGHeartRateMonitoringModeConfig).mode)
        assertTrue((VirtualWatch.settings["heartRateRange"] as TGHeartRateRangeConfig).on)
        ProfileScreens.waitFor { settings["heartRate.range_on"] == "1" }
        // Saving also finishes the screen.
        assertTrue(screen.isFinishing)

        // A fresh screen must show the saved range switch as checked, read back after it opens.
        val again = ProfileScreens.open<HeartRateActivity>("/device/heartrate/activity")
        ProfileScreens.waitFor { again.findViewById<CompoundButton>(R.id.switch_range).isChecked }
    }

    @Test
    fun spo2MonitorShowsTheWatchsSwitchAndTurnsItOff() {
        // Puts a config on the watch before the screen opens, so the switch's checked state can
        // only come from reading the watch.
        VirtualWatch.settings["spo2Config"] = TGSpo2Config().apply { mode = 0x88 }
        val screen = ProfileScreens.open<android.app.Activity>("/device/spo2/activity")
        val switch = screen.findViewById<CompoundButton>(R.id.sc_spo2)
        ProfileScreens.waitFor { switch.isChecked }
        tap(switch)
        // Tapping the checked switch writes mode 0 to the watch and leaves the switch unchecked.
        assertEquals(0, (VirtualWatch.settings["spo2Config"] as TGSpo2Config).mode)
        assertFalse(switch.isChecked)
    }

    @Test
    @Config(shadows = [PlayerControls::class])
    fun watchMusicKeysReachThePlayer() {
        val app = RuntimeEnvironment.getApplication()
        // The music switch is stored as on before the service is created; the test expects the
        // watch's keys to reach the player with it on.
        SPUtils.getInstance().put("music_switch", true)
        // pressed lives in a companion object and outlives a single test, so it is emptied first.
        PlayerControls.pressed.clear()
        val session = MediaSession(app, "player")
        val player = session.controller
        // Gives the controller a package name, volume, title and paused state through its shadow,
        // so it reports itself like a playing app's session.
        shadowOf(player).apply {
            setPackageName("com.example.player")
            setPlaybackInfo(PlaybackInfoBuilder.newBuilder().setMaxVolume(15).setCurrentVolume(5).build())
            setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song").build())
            setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0, 1f).build())
        }
        // Registers the controller with the MediaSessionManager shadow, so the service finds it
        // among the active sessions.
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(player)
        val service = Robolectric.buildService(NotificationMonitorService::class.java).create()
        // The two watch events, in this order, must result in exactly "play" then "next" on the
        // player.
        VirtualWatch.event(1)
        VirtualWatch.event(5)
        ProfileScreens.settle()
        assertEquals(listOf("play", "next"), PlayerControls.pressed)
        service.destroy()
    }

    @Test
    fun messageNotificationsOfAnAppGoToTheWatch() {
        val app = RuntimeEnvironment.getApplication()
        // Lists NotificationMonitorService as an enabled notification listener in the secure
        // settings before the message screen opens.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationMonitorService::class.java).flattenToString())
        val screen = ProfileScreens.open<android.app.Activity>("/device/message/remind/activity")
        val apps = screen.findViewById<LinearLayout>(R.id.ll_apps)
        // The app rows are added asynchronously, so the test waits until at least one row exists.
        ProfileScreens.waitFor { apps.childCount > 0 }
        // WhatsApp, the first app
        tap(apps.getChildAt(0).findViewById(R.id.sc_enable))
        ProfileScreens.waitFor { settings["message.com.whatsapp"] == "1" }

        val service = Robolectric.buildService(NotificationMonitorService::class.java).create().get()
        val chat = Notification.Builder(app, "chat").setContentTitle("Bob").setContentText("Hi").build()
        // The notification is posted under the package "com.whatsapp", the same app that was just
        // enabled, straight to the service's callback.
        service.onNotificationPosted(StatusBarNotification("com.whatsapp", "com.whatsapp", 1, null, 0, 0, chat,
            Process.myUserHandle(), null, System.currentTimeMillis()))
        ProfileScreens.settle()
        @Suppress("UNCHECKED_CAST")
        val shown = (VirtualWatch.settings["messages"] as List<List<Any>>).last()
        // The first three fields are the title, an empty string and the text.
        assertEquals(listOf("Bob", "", "Hi"), shown.take(3))
        service.onDestroy()
    }

    @Test
    fun goalsGoToTheWatchAndTheServer() {
        // Built directly with set_device = true, without going through a route.
        val screen = Robolectric.buildActivity(TargetActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TargetActivity::class.java).putExtra("set_device", true)).setup().get()
        tap(screen.findViewById(R.id.tv_steps))
        // The picker is taken as the last fragment added to the screen.
        val picker = screen.supportFragmentManager.fragments.last().requireView()
        // 10000 steps
        tap(picker.findViewById<LinearLayout>(R.id.ll_items).getChildAt(9))
        tap(screen.findViewById(R.id.tv_save))
        assertEquals(10000, (VirtualWatch.settings["target"] as TGTarget).step)
        // The goal is checked in the saved profile as the string "10000", while the watch holds
        // the number.
        ProfileScreens.waitFor { ProfileScreens.savedProfile()["steps_goal"] == "10000" }
    }
}

/** A media player's controls (the system's media session service): what the app pressed. */
@Implements(MediaController.TransportControls::class)
class PlayerControls {
    @Implementation
    fun play() { pressed += "play" }

    @Implementation
    fun skipToNext() { pressed += "next" }

    companion object {
        /**
         * Shared static list that is never reset here; each test that uses it clears it first.
         */
        val pressed = mutableListOf<String>()
    }
}
