/*
 * Covers the reminder screens of the device tab under Robolectric. Each screen is opened by its
 * route, filled in and tapped as a user would, and the result is read from VirtualWatch.settings.
 * Where one screen starts another for a result, the test takes the started intent from the
 * activity's shadow and delivers the result back by hand, then settles so the update reaches the
 * watch. BoundWatchRule supplies the bound watch for each test.
 */
package com.valrevo.device

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.deepblu.deeprio.R
import com.talbeto.sdk.VirtualWatch
import android.widget.TextView
import com.talbeto.sdk.bean.TGContacts
import com.talbeto.sdk.bean.TGEventReminder
import com.talbeto.sdk.bean.TGQuickReply
import com.talbeto.sdk.bean.TGSedentaryConfig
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
import org.robolectric.shadows.ShadowDialog
import start.BoundWatchRule
import start.PhoneContacts
import start.TestApp
import user.session.UserSession

/** The reminder screens of the device tab, each through its route as the user taps it, read back on the watch. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val watch = BoundWatchRule()

    /**
     * Returns null when the watch holds no entry of that name; callers use !!, so a missing list
     * fails the test at once.
     */
    @Suppress("UNCHECKED_CAST")
    private fun watch(name: String) = VirtualWatch.settings[name] as List<Any>?

    @Test
    fun topContactIsPickedThenDeletedOnTheWatch() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val screen = ProfileScreens.open<Activity>("/device_top_contacts/activity")
        tap(screen.findViewById(R.id.tv_add_contacts))
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The pick result's data is the Uri that PhoneContacts.add returns for the new contact, so
        // the screen reads Ann's number through that Uri.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(PhoneContacts.add("Ann", "555 0101")))
        ProfileScreens.settle()
        val contact = watch("contacts")!!.single() as TGContacts
        assertEquals("Ann" to "555 0101", contact.name to contact.phoneNum)

        tap(screen.findViewById(R.id.iv_delete))
        // Deleting asks for confirmation; the contact leaves the watch only after the dialog's
        // positive button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive))
        assertTrue(watch("contacts")!!.isEmpty())
    }

    @Test
    fun sedentaryReminderIsSavedOnTheWatchAndTheServer() {
        val screen = ProfileScreens.open<Activity>("/device/sedentary/activity")
        tap(screen.findViewById(R.id.sedentary_switch))
        tap(screen.findViewById(R.id.toolbar_right))
        val sent = VirtualWatch.settings["sedentary"] as TGSedentaryConfig
        // Turning the switch on and saving sends the screen's own defaults: repeat 255, start hour
        // 9, stop hour 21.
        assertEquals(listOf(255, 9, 21), listOf(sent.repeat, sent.startHour, sent.stopHour))
        ProfileScreens.waitFor { TestApp.server.devices.bound.getValue(UserSession.deviceId).settings["sedentary.on"] == "1" }
    }

    @Test
    fun quickReplyIsAddedOnTheWatch() {
        val screen = ProfileScreens.open<Activity>("/device/quick/reply/activity")
        screen.findViewById<TextView>(R.id.et_reply).text = "On my way"
        tap(screen.findViewById(R.id.tv_add))
        val reply = watch("quickReplies")!!.single() as TGQuickReply
        // The first reply added gets index 0.
        assertEquals(0 to "On my way", reply.msgIndex to reply.content)
    }

    @Test
    fun eventReminderWithoutTextIsRefusedAndOneWithTextGoesToTheWatch() {
        val list = ProfileScreens.open<Activity>("/device_event_reminder/activity")
        tap(list.findViewById(R.id.tv_add_event_reminder))
        val request = shadowOf(list).nextStartedActivityForResult
        val add = ProfileScreens.next<Activity>()
        tap(add.findViewById(R.id.toolbar_right))
        // With no text, saving is refused and the add screen stays open.
        assertFalse(add.isFinishing)
        add.findViewById<TextView>(R.id.event_reminder_content).text = "Dentist"
        tap(add.findViewById(R.id.toolbar_right))
        // Passes back whatever result code the add screen set, rather than assuming RESULT_OK.
        shadowOf(list).receiveResult(request.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        ProfileScreens.settle()
        val reminder = watch("eventReminders")!!.single() as TGEventReminder
        assertEquals("Dentist", reminder.content)
    }
}
