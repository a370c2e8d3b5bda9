/*
 * Drives the device tab and its reminder screens under Robolectric as a user would: each screen is
 * opened by its route through ProfileScreens, its views are tapped, and the result is read back
 * from VirtualWatch.settings and from the bound device's record on TestApp.server. BoundWatchRule
 * gives every test a bound watch. The settings and alarms getters look their values up again on
 * each read, so a read made after a tap sees that tap. Server records are updated asynchronously
 * and are therefore polled with waitFor, while watch values are asserted right after the tap.
 */
package com.valrevo.device

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.deepblu.deeprio.R
import com.talbeto.sdk.VirtualWatch
import com.talbeto.sdk.bean.TGAlarm
import com.talbeto.sdk.bean.TGRemindDrinking
import com.talbeto.sdk.bean.TGSpo2Config
import com.valrevo.device.alarm.AlarmListActivity
import com.valrevo.device.drinking.DrinkingActivity
import com.valrevo.main.MainActivity
import com.valrevo.manager.DeviceManager
import com.valrevo.user.ProfileScreens
import com.valrevo.user.ProfileScreens.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.BoundWatchRule
import start.TestApp
import user.session.UserSession
import util.PermissionConfig

/** The device tab and the reminder screens, each through its route, as the user taps them, read back on the watch and the server. */
@RunWith(RobolectricTestRunner::class)
class DeviceTabTest {
    /**
     * A getter rather than a stored value, so the application is fetched when it is used and not
     * when the test object is constructed.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Looks up the device bound to UserSession.deviceId on each read. getValue throws if that id
     * is not bound on the server, so a failed bind shows up here as an exception and not as a null
     * map.
     */
    private val settings get() = TestApp.server.devices.bound.getValue(UserSession.deviceId).settings

    @get:Rule
    val watch = BoundWatchRule()

    /**
     * The cast is unchecked. A missing "alarms" entry fails the cast, because null cannot become a
     * non-null List.
     */
    @Suppress("UNCHECKED_CAST")
    private val alarms get() = VirtualWatch.settings["alarms"] as List<TGAlarm>

    @Test
    fun deviceTabShowsTheWatchAndSetsCallReminderAndSpo2() {
        // Both permission sets are granted before the tab opens, so the call-reminder switch
        // tapped below does not stop at a permission request.
        shadowOf(app).grantPermissions(*PermissionConfig.callRemindPermissions(), *PermissionConfig.smsPermissions())
        val main = ProfileScreens.open<MainActivity>("/main/activity")
        tap(main.findViewById(R.id.tab_device))
        // The status text is filled in asynchronously, so the test polls until it contains "80%"
        // before it checks the watch's name.
        ProfileScreens.waitFor { main.findViewById<TextView>(R.id.tv_status).text.contains("80%") }
        assertEquals("TG Watch", main.findViewById<TextView>(R.id.tv_name).text.toString())

        tap(main.findViewById(R.id.sc_call_remind))
        // Waits for DeviceManager's own call-reminder flag first, so the server's "enable" value
        // is read only after the switch has taken effect.
        ProfileScreens.waitFor { DeviceManager.getInstance(app).isCallRemind() }
        assertEquals("1", settings["enable"])

        tap(main.findViewById(R.id.sc_spo2))
        // The SpO2 switch is checked only on the watch, right after the tap; no server value is
        // checked for it.
        assertEquals(0x88, (VirtualWatch.settings["spo2Config"] as TGSpo2Config).mode)
    }

    @Test
    fun entriesNeedAConnectedWatch() {
        // With the watch out of range and DeviceManager disconnected, the tab has no connected
        // watch when the alarm entry is tapped.
        VirtualWatch.inRange = false
        DeviceManager.getInstance(app).disconnect()
        val main = ProfileScreens.open<MainActivity>("/main/activity")
        tap(main.findViewById(R.id.tab_device))
        tap(main.findViewById(R.id.tv_alarm_remind))
        VirtualWatch.inRange = true
        // Drains every queued route until nextRoute returns null and keeps the class names of the
        // intents that have a component. The alarm list must not appear among them.
        val opened = generateSequence { ProfileScreens.nextRoute() }.mapNotNull { it.component?.className }.toList()
        assertFalse(AlarmListActivity::class.java.name in opened)
    }

    /** Adds an alarm on the one weekday of that check box through the edit screen. */
    private fun addAlarm(list: Activity, day: Int) {
        // The list starts the edit screen for a result. Robolectric does not carry that result
        // back on its own, so it is delivered by hand below.
        tap(list.findViewById(R.id.tv_add_alarm))
        val request = shadowOf(list).nextStartedActivityForResult
        val edit = ProfileScreens.next<Activity>()
        tap(edit.findViewById(day))
        tap(edit.findViewById(R.id.tv_save))
        // Passes the edit screen's result intent back to the list as RESULT_OK, and settle then
        // lets the resulting watch and server work run.
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        ProfileScreens.settle()
    }

    @Test
    fun alarmsAreAddedEnabledAndDeletedOnTheWatchAndTheServer() {
        val list = ProfileScreens.open<AlarmListActivity>("/device/alarm/activity")
        addAlarm(list, R.id.cb1)
        // on, Monday
        assertEquals(0b11, alarms.single().repeat)
        // The server's alarm list is polled, because it is filled asynchronously after the watch
        // has been updated.
        ProfileScreens.waitFor { TestApp.server.devices.bound.getValue(UserSession.deviceId).alarms.size == 1 }
        addAlarm(list, R.id.cb6)
        ProfileScreens.waitFor { TestApp.server.devices.bound.getValue(UserSession.deviceId).alarms.size == 2 }
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        // childCount counts the row views laid out, so both alarms must be on screen.
        assertEquals(2, rows.childCount)

        // the second row's switch: Saturday's alarm off
        tap(rows.getChildAt(1).findViewById(R.id.sc_enable))
        // Only the second alarm changes: clearing its low "on" bit leaves only Saturday's bit
        // (0b1000000), while the first alarm keeps 0b11.
        assertEquals(listOf(0b11, 0b1000000), alarms.map { it.repeat })

        // Between this toolbar tap and the next one, the rows' delete icons are tapped; both rows
        // are still present after the first tap.
        tap(list.findViewById(R.id.toolbar_right))
        assertEquals(2, rows.childCount)
        // Deletes row 1 before row 0, so index 0 still points at a row after the first delete.
        tap(rows.getChildAt(1).findViewById(R.id.iv_delete))
        tap(rows.getChildAt(0).findViewById(R.id.iv_delete))
        tap(list.findViewById(R.id.toolbar_right))
        // The watch is empty as soon as the second toolbar tap is done; the server is polled
        // afterwards.
        assertTrue(alarms.isEmpty())
        ProfileScreens.waitFor { TestApp.server.devices.bound.getValue(UserSession.deviceId).alarms.isEmpty() }
    }

    @Test
    fun drinkingReminderIsSentOnCloseAndShownAgain() {
        val screen = ProfileScreens.open<DrinkingActivity>("/device/drinking/activity")
        tap(screen.findViewById(R.id.drinking_switch))
        tap(screen.findViewById(R.id.close_button))
        // Closing the screen is what sends the reminder, so the watch's repeat value is checked
        // right after close_button and not after the switch.
        assertEquals(255, (VirtualWatch.settings["drinking"] as TGRemindDrinking).repeat)
        ProfileScreens.waitFor { settings["drinking.on"] == "1" }

        // A second instance of the screen must read the saved state back and show the switch as
        // checked.
        val again = ProfileScreens.open<DrinkingActivity>("/device/drinking/activity")
        ProfileScreens.waitFor { again.findViewById<CompoundButton>(R.id.drinking_switch).isChecked }
    }

    @Test
    fun noonBreakRowsHideWithTheDrinkingReminder() {
        val screen = ProfileScreens.open<DrinkingActivity>("/device/drinking/activity")
        tap(screen.findViewById(R.id.drinking_switch))
        tap(screen.findViewById(R.id.sub_switch))
        tap(screen.findViewById(R.id.drinking_switch))
        // Turning the main switch off after the sub switch was turned on hides the second time row
        // again.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.second_start_time_item).visibility)
    }

    @Test
    fun findWatchRingsTheWatch() {
        val screen = ProfileScreens.open<Activity>("/device_find_watch/activity")
        tap(screen.findViewById(R.id.btn_find_watch))
        // The find button writes 10 into the watch's "findDevice" setting.
        assertEquals(10, VirtualWatch.settings["findDevice"])
    }
}
