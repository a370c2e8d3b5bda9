package com.valrevo.device

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.deepblu.deeprio.R
import com.talbeto.sdk.VirtualWatch
import com.talbeto.sdk.bean.TGContacts
import com.valrevo.user.ProfileScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.BoundWatch
import start.PhoneContacts
import start.TestApp

/** The reminder screens of the device tab, each through its route as the user taps it, read back on the watch. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val app get() = RuntimeEnvironment.getApplication()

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

    @Suppress("UNCHECKED_CAST")
    private fun watch(name: String) = VirtualWatch.settings[name] as List<Any>?

    @Test
    fun topContactIsPickedThenDeletedOnTheWatch() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val screen = ProfileScreens.open<Activity>("/device_top_contacts/activity")
        tap(screen.findViewById(R.id.tv_add_contacts))
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(PhoneContacts.add("Ann", "555 0101")))
        ProfileScreens.settle()
        val contact = watch("contacts")!!.single() as TGContacts
        assertEquals("Ann" to "555 0101", contact.name to contact.phoneNum)

        tap(screen.findViewById(R.id.iv_delete))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive))
        assertTrue(watch("contacts")!!.isEmpty())
    }
}
