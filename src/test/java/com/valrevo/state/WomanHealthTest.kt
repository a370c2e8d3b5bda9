/*
 * Robolectric tests of the cycle set-up and settings screens. Before each test the watch and the
 * device manager are reset and a watch is bound for a signed-in user; afterwards that binding is
 * removed from the server, the user is logged out and the manager cleared. Results are checked in
 * three places: the account's cloud entry, the cycle settings the virtual watch received, and the
 * local Room table.
 */
package com.valrevo.state

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.deepblu.deeprio.R
import com.google.gson.JsonObject
import com.talbeto.sdk.VirtualWatch
import com.talbeto.sdk.bean.TGPhysiologicalCycle
import com.valrevo.manager.DeviceManager
import com.valrevo.user.ProfileScreens
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import start.BoundWatch
import start.TestApp
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class WomanHealthTest {
    /**
     * Null until the app has uploaded the cycle settings; read fresh from the server on every
     * access.
     */
    private val saved get() = TestApp.server.accounts.byToken(UserSession.accessToken)!!.cloud["valbetor"] as JsonObject?
    private val watchCycle get() = VirtualWatch.settings["cycle"] as TGPhysiologicalCycle?

    private var deviceId = 0L

    @Before
    fun bindWatch() {
        VirtualWatch.reset()
        ReflectionHelpers.setStaticField(DeviceManager::class.java, "instance", null)
        ProfileScreens.signIn()
        // Kept so that tearDown can remove this binding from the server.
        deviceId = BoundWatch.bind()
    }

    /** The session, the watch entry and the server outlive a test. */
    @After
    fun tearDown() {
        TestApp.server.devices.bound.remove(deviceId)
        UserSession.logout()
        ReflectionHelpers.setStaticField(DeviceManager::class.java, "instance", null)
    }

    /**
     * The view and all its descendants, depth first, hidden ones included.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the view of the top dialog that shows that text. */
    private fun pick(text: String) {
        // Throws NoSuchElementException when no view in the dialog shows that text.
        all(ShadowDialog.getLatestDialog().window!!.decorView).first { (it as? TextView)?.text?.toString() == text }.performClick()
        ProfileScreens.settle()
    }

    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        ProfileScreens.settle()
    }

    @Test
    fun theSetUpPageSavesTheCycleAndAMarkedPeriodIsKept() {
        val screen = ProfileScreens.open<Activity>("/woman_health/activity/v2")
        HealthScreens.waitFor { screen.findViewById<View>(R.id.init_layout).isShown }
        screen.tap(R.id.ll_menstrual_days)
        pick("5 days")
        screen.tap(R.id.ll_menstrual_cycle_time)
        pick("30 days")
        screen.tap(R.id.ll_menstrual_recent_time)
        // Done takes the recent date as offered, which the test then expects to be today.
        pick("Done")

        HealthScreens.waitFor { screen.findViewById<View>(R.id.root_layout).isShown && saved != null }
        assertEquals(5, saved!!["duration"].asInt)
        assertEquals(LocalDate.now().toString(), saved!!["menstrualDate"].asString)
        // The cycle length goes to the watch, while the period length and date go to the server.
        assertEquals(30, watchCycle!!.menstrualCycleDays)

        // A period started on the 10th of last month.
        screen.tap(R.id.last_img)
        all(screen.findViewById(R.id.ex_calendar)).first { it.id == R.id.ex_day && it.findViewById<TextView>(R.id.exDayText).text == "10" }.performClick()
        all(screen.findViewById(R.id.segmented_view)).first { (it as? TextView)?.text == "Yes" }.performClick()
        val start = LocalDate.now().minusMonths(1).withDayOfMonth(10).toString()
        // The marked period is saved locally under its start date.
        HealthScreens.waitFor { HealthScreens.db { valbeTorDao.queryByDate(UserSession.userId, start) } != null }
    }

    @Test
    fun theSettingsSaveTheChangedPeriodLengthToTheServerAndTheWatch() {
        val settings = ProfileScreens.open<Activity>("/woman_health_set/activity/v2")
        settings.tap(R.id.ll_period_set)
        val started = shadowOf(settings).nextStartedActivityForResult
        // The started screen is built from the class named in the intent, with that same intent;
        // its result is handed back by hand below.
        val period = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        period.tap(R.id.tv_menstrual_days)
        pick("6 days")
        period.onBackPressed()
        shadowOf(settings).receiveResult(started.intent, shadowOf(period).resultCode, shadowOf(period).resultIntent)

        settings.onBackPressed()
        HealthScreens.waitFor { settings.isFinishing }
        // The test expects result code 3 from the settings screen once the period length has
        // changed.
        assertEquals(3, shadowOf(settings).resultCode)
        assertEquals(6, saved!!["duration"].asInt)
        assertEquals(6, watchCycle!!.menstrualDuration)
    }
}
