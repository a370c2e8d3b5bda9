/*
 * Robolectric tests of the main screen's health cards and of two card view holders. The sync test
 * binds the virtual watch, pulls to refresh and waits for the card texts and then for the server's
 * cloud keys. Other tests post sync messages on EventBus, or bind view holders directly with
 * hand-made database beans. The session's device id is reset after each test.
 */
package com.valrevo.state

import android.os.Message
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.deepblu.deeprio.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.SleepItem
import com.valrevo.main.MainActivity
import com.valrevo.state.bean.SpoDbItem
import com.valrevo.state.viewdelegate.SleepItemViewBinder
import com.valrevo.state.viewdelegate.SpoItemViewBinder
import com.valrevo.user.ProfileScreens
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import start.TestApp
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class StateFragmentTest {

    @After
    fun tearDown() {
        UserSession.deviceId = 0
    }

    private fun MainActivity.cards() = findViewById<RecyclerView>(R.id.rv_remaining_body)

    @Test
    fun pullToRefreshSyncsTheWatchIntoTheCardsAndUploadsTheData() {
        HealthScreens.bindWatch()
        HealthScreens.putRecords()
        val main = ProfileScreens.open<MainActivity>("/main/activity")
        HealthScreens.waitFor { main.findViewById<android.view.View>(R.id.toolbar_right_txt).visibility == android.view.View.VISIBLE }

        main.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        // What putRecords put on the watch: steps, calories, the 455 minutes of sleep, the later
        // heart rate sample, SpO2 and stress.
        val synced = listOf("6543", "234", "7h 35min", "Latest 71 bpm", "97%", "42 normal")
        try {
            HealthScreens.waitFor { HealthScreens.cardTexts(main.cards()).containsAll(synced) }
        } catch (e: IllegalStateException) {
            // waitFor signals a timeout with IllegalStateException; rethrowing it as an
            // AssertionError puts the texts seen at the end into the failure message.
            throw AssertionError(HealthScreens.cardTexts(main.cards()).toString(), e)
        }
        val cloud = TestApp.server.accounts.byToken(UserSession.accessToken)!!.cloud
        // The sync also uploads each kind of record under its own key on the account.
        HealthScreens.waitFor { cloud.keys.containsAll(listOf("steps", "sleep", "heart", "spo", "stress")) }
    }

    @Test
    fun aDayWithNoDataShowsEmptyCardsAndNoWatchOnlyAsksToAddOne() {
        ProfileScreens.signIn()
        val main = ProfileScreens.open<MainActivity>("/main/activity")
        // Without a bound watch the cards show No data.
        assertTrue(HealthScreens.cardTexts(main.cards()).toString(), HealthScreens.cardTexts(main.cards()).contains("No data"))
        ProfileScreens.settle()
        assertTrue(HealthScreens.texts(main.window.decorView).contains("Tap here to add your watch"))

        main.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        ProfileScreens.settle()
        // With no watch bound, a pull reports this in a toast instead of syncing.
        assertEquals("No watch is bound", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun syncProgressAndFailureShowInTheToolbar() {
        HealthScreens.bindWatch()
        val main = ProfileScreens.open<MainActivity>("/main/activity")
        // The test expects a message with what 2 to show arg1 as the sync percentage, and one with
        // what 4 to show the failure text.
        EventBus.getDefault().post(Message().apply { what = 2; arg1 = 40 })
        assertEquals("Syncing 40%", main.findViewById<android.widget.TextView>(R.id.toolbar_sub_title).text.toString())
        EventBus.getDefault().post(Message().apply { what = 4 })
        assertEquals("Sync failed", main.findViewById<android.widget.TextView>(R.id.toolbar_sub_title).text.toString())
    }

    @Test
    fun aSleepCardReboundToADayWithoutSegmentsDropsTheDayBeforesChart() {
        val app = RuntimeEnvironment.getApplication()
        val holder = SleepItemViewBinder().onCreateViewHolder(LayoutInflater.from(app), FrameLayout(app))
        holder.bindData(DBSleepBean(year = 2026, month = 12, day = 16, total_minute = 455, end_time_hour = 7, recordList = listOf(SleepItem(3, 300), SleepItem(2, 155))))
        // The second bean has no segments, so a chart left over from the first bind would show up
        // as stale values.
        holder.bindData(DBSleepBean(year = 2026, month = 12, day = 17, total_minute = 420, end_time_hour = 7))
        assertEquals(emptyList<Any>(), holder.binding.sleepView.valueList)
    }

    @Test
    fun theSpoCardShowsTheLatestSampleOfAListOutOfTimeOrder() {
        val app = RuntimeEnvironment.getApplication()
        val holder = SpoItemViewBinder().onCreateViewHolder(LayoutInflater.from(app), FrameLayout(app))
        // The first sample is 3600 s later than the second, so the card has to choose by time
        // rather than by list position.
        holder.bindData(DBSpoBean(recordList = mutableListOf(SpoDbItem(1_700_003_600, 95), SpoDbItem(1_700_000_000, 97))))
        assertEquals("95%", holder.binding.spoTxt.text.toString())
    }
}
