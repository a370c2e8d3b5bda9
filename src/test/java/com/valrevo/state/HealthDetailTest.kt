package com.valrevo.state

import android.app.Activity
import com.deepblu.deeprio.R
import com.talbeto.sdk.VirtualWatch
import com.valrevo.manager.DeviceManager
import com.valrevo.user.ProfileScreens
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class HealthDetailTest {

    @After
    fun tearDown() {
        UserSession.deviceId = 0
    }

    /** The watch's records synced into the database (and uploaded), as a pull on the dashboard does. */
    private fun sync() {
        HealthScreens.bindWatch()
        HealthScreens.putRecords()
        DeviceManager.getInstance(RuntimeEnvironment.getApplication()).startSync(VirtualWatch.address, "1", "TG", false)
        HealthScreens.waitFor { HealthScreens.db { sleepDao.getRange(UserSession.userId, HealthScreens.DEVICE_ID, 0, 99999999) }.isNotEmpty() }
    }

    private fun Activity.texts() = HealthScreens.texts(window.decorView)

    @Test
    fun stepsScreenShowsTheDayTheWeekAndStepsToThePreviousDay() {
        sync()
        val steps = ProfileScreens.open<Activity>("/step/activity")
        HealthScreens.waitFor { steps.texts().contains("6543 steps") }
        assertTrue(steps.texts().containsAll(listOf("Steps", LocalDate.now().toString(), "Total", "Highest")))

        steps.findViewById<android.view.View>(R.id.lastImg).performClick()
        HealthScreens.waitFor { steps.texts().contains("No data") }
        assertTrue(steps.texts().contains(LocalDate.now().minusDays(1).toString()))

        steps.findViewById<android.view.View>(R.id.tab_week).performClick()
        HealthScreens.waitFor { steps.texts().contains("6543 steps") }
    }

    @Test
    fun sleepScreenReadsTheServersGraphWhenThePhoneHasNoNights() {
        sync()
        val cloud = start.TestApp.server.accounts.byToken(UserSession.accessToken)!!.cloud
        HealthScreens.waitFor { cloud.containsKey("sleep") }
        HealthScreens.db { sleepDao.getRange(UserSession.userId, HealthScreens.DEVICE_ID, 0, 99999999).forEach { sleepDao.delete(it) } }

        val sleep = ProfileScreens.open<Activity>("/sleep/activity")
        HealthScreens.waitFor { sleep.texts().contains("7h 35min") }
        sleep.findViewById<android.view.View>(R.id.explain).performClick()
        assertTrue(ProfileScreens.next<Activity>().texts().first().startsWith("Light sleep"))
    }
}
