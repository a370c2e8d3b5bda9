/*
 * Tests the watch's more-settings hub and the raise-wrist and do-not-disturb screens under
 * Robolectric. Screens are opened by route, tapped, and checked against VirtualWatch.settings and
 * the bound watch's settings exposed by BoundWatchRule. Pickers and time inputs appear in dialogs,
 * and dialogView finds their views by id inside the newest DialogFragment. The tests cover saving
 * the display time, unbinding the watch and returning to the main screen, the language list and
 * help page for the bound watch type, and the refusal to open an entry without a connected watch.
 */
package com.valrevo.device.moresettings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.deepblu.deeprio.R
import com.talbeto.sdk.VirtualWatch
import com.valrevo.appset.LanguageSetActivity
import com.talbeto.sdk.bean.TGNotDisturbConfig
import com.talbeto.sdk.bean.TGRaiseWristConfig
import com.valrevo.device.notdisturb.NotDisturbActivity
import com.valrevo.device.raisewrist.RaiseWristActivity
import com.valrevo.main.MainActivity
import com.valrevo.manager.DeviceManager
import com.valrevo.user.ProfileScreens.next
import com.valrevo.user.ProfileScreens.nextRoute
import com.valrevo.user.ProfileScreens.open
import com.valrevo.user.ProfileScreens.settle
import com.valrevo.user.ProfileScreens.tap
import com.valrevo.user.ProfileScreens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import start.BoundWatch
import start.BoundWatchRule
import start.TestApp
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class MoreSettingsTest {
    @get:Rule
    val watch = BoundWatchRule()
    /**
     * May be null, hence the ?. on each read below.
     */
    private val saved get() = watch.settings

    /** The top dialog's view of that id (the n-th one). */
    private fun AppCompatActivity.dialogView(id: Int, n: Int = 0): View {
        // Only the newest DialogFragment is searched.
        val dialog = supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!
        // Walks the view tree depth-first, parent before children, and collects every view with
        // that id.
        fun all(v: View): List<View> = listOfNotNull(v.takeIf { it.id == id }) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        // Returns the n-th match and throws if there are fewer than n + 1.
        return all(dialog.window!!.decorView)[n]
    }

    @Test
    fun theHubSavesTheDisplayTimeAndUnbindsTheWatch() {
        val hub = open<MoreSettingsActivity>("/device/more/settings/dial/activity")
        assertEquals(View.VISIBLE, hub.viewBinding.displayTimeLayout.visibility)
        hub.viewBinding.tvDisplayTime.tap()
        // The third picker item is 15 seconds: the server then stores "15", the watch 15, and the
        // label shows "15s".
        hub.dialogView(R.id.picker_item, 2).tap()
        waitFor { saved?.get("displayTime") == "15" }
        assertEquals(15, VirtualWatch.settings["displayTime"])
        assertEquals("15s", hub.viewBinding.tvDisplayTimeValue.text)

        hub.viewBinding.tvUnbind.tap()
        hub.dialogView(R.id.btn_positive).tap()
        // the phone keeps no Bluetooth bond here: the hint to remove it there comes next
        waitFor { UserSession.deviceId <= 0L }
        // Closes the Bluetooth hint; only then does the hub finish.
        hub.dialogView(R.id.btn_negative).tap()
        assertTrue(hub.isFinishing)
        assertNull(TestApp.server.devices.bound[watch.deviceId])
        // Unbinding removes the device on the server and clears the watch's randomCode.
        assertNull(VirtualWatch.randomCode)
        val main = nextRoute()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The hub returns to MainActivity with switch_device set to true.
        assertTrue(main.getBooleanExtra("switch_device", false))
    }

    @Test
    fun theWatchLanguagesAndTheHelpPageAreTheBoundWatchTypes() {
        val hub = open<MoreSettingsActivity>("/device/more/settings/dial/activity")
        hub.viewBinding.tvSetLanguage.tap()
        val languages = next<LanguageSetActivity>()
        waitFor { languages.viewBinding.recyclerView.adapter!!.itemCount > 1 }
        hub.viewBinding.tvHelp.tap()
        var help: Intent? = null
        // Polls the route queue until an intent appears and keeps it as help, since the help route
        // may be queued only after the tap has been handled.
        waitFor { nextRoute()?.also { help = it } != null }
        // The help page's URL ends with the bound watch's type, for example "/help/<TYPE>.html".
        assertTrue(help!!.getStringExtra("web_url")!!.endsWith("/help/${BoundWatch.TYPE}.html"))
    }

    @Test
    fun anEntryNeedsAConnectedWatch() {
        DeviceManager.getInstance(RuntimeEnvironment.getApplication()).disconnect()
        val hub = open<MoreSettingsActivity>("/device/more/settings/dial/activity")
        hub.viewBinding.tvNotDisturb.tap()
        // The entry is refused with the "not connected" toast, and no route is started.
        assertEquals(hub.getString(R.string.user_toast_not_connected), ShadowToast.getTextOfLatestToast())
        assertNull(nextRoute())
    }

    @Test
    fun raiseWristAndNotDisturbGoToTheWatchAndTheServer() {
        val wrist = open<RaiseWristActivity>("/device/raisewrist/activity")
        wrist.viewBinding.switchRaiseWrist.tap()
        waitFor { saved?.get("on") == "1" }
        assertTrue((VirtualWatch.settings["raiseWrist"] as TGRaiseWristConfig).on)
        wrist.viewBinding.llStartTime.tap()
        (wrist.dialogView(R.id.et_time) as android.widget.EditText).setText("25:00")
        wrist.dialogView(R.id.btn_positive).tap()
        (wrist.dialogView(R.id.et_time) as android.widget.EditText).setText("8:15")
        wrist.dialogView(R.id.btn_positive).tap()
        wrist.viewBinding.tvSave.tap()
        waitFor { wrist.isFinishing }
        assertEquals("08:15", saved?.get("startTime"))
        assertEquals(8, (VirtualWatch.settings["raiseWrist"] as TGRaiseWristConfig).startHour)

        val quiet = open<NotDisturbActivity>("/device/not/disturb/dial/activity")
        // A fresh screen shows the defaults: start 22:00, switch off.
        assertEquals("22:00", quiet.viewBinding.tvStartTime.text)
        assertFalse(quiet.viewBinding.switchNotDisturb.isChecked)
        quiet.viewBinding.switchNotDisturb.tap()
        quiet.viewBinding.llStopTime.tap()
        (quiet.dialogView(R.id.et_time) as android.widget.EditText).setText("06:30")
        quiet.dialogView(R.id.btn_positive).tap()
        quiet.viewBinding.tvSave.tap()
        waitFor { quiet.isFinishing }
        // "06:30" becomes stopHour 6 and stopMinute 30 on the watch, and the server keeps "06:30"
        // as endTime.
        assertEquals("06:30", saved?.get("endTime"))
        val onWatch = VirtualWatch.settings["notDisturb"] as TGNotDisturbConfig
        assertTrue(onWatch.on)
        assertEquals(listOf(6, 30), listOf(onWatch.stopHour, onWatch.stopMinute))
    }
}
