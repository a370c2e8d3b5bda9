/*
 * Robolectric tests of the workout flow: setting targets, recording a workout from simulated GPS
 * fixes, its upload and detail screens, the live map and the record list. Screens are opened by
 * route through the ARouter helper, time moves only when the main looper's fake clock is advanced,
 * and walk feeds fixes to the shadow LocationManager, so each step depends on the looper having
 * run the work before it. Uploads are checked on the shared test server and saved records in the
 * Room database.
 */
package com.valrevo.sport

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import app.api.ApiService
import app.inject.common.AppViewModels
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.valrevo.database.AppDatabase
import com.valrevo.sport.execute.SportExecuteActivity
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.sport.list.SportRecordListActivity
import com.valrevo.sport.list.SportRecordListViewModel
import com.valrevo.sport.record.SportPathFragment
import com.valrevo.sport.record.SportPathViewModel
import com.valrevo.sport.record.detail.SportRecordDetailActivity
import com.valrevo.sport.target.SetTargetActivity
import com.valrevo.user.ProfileScreens.next
import com.valrevo.user.ProfileScreens.settle
import com.valrevo.user.ProfileScreens.signIn
import com.valrevo.user.ProfileScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.TestApp
import user.session.UserSession
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SportTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun signOut() = UserSession.logout()

    /**
     * Resolves the route as ARouter would, without starting anything: completion fills in the
     * postcard's destination class and the extras parsed from the route's query, such as
     * sport_type, and Robolectric then creates, starts and resumes that activity with them. The
     * cast to T is unchecked, so a wrong type argument fails at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(route: String): T {
        val postcard = ARouter.getInstance().build(Uri.parse(route))
        LogisticsCenter.completion(postcard)
        val intent = Intent(app, postcard.destination).putExtras(postcard.extras)
        return Robolectric.buildActivity(postcard.destination as Class<Activity>, intent).setup().get().also { settle() } as T
    }

    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** A fix every 10 s going north from (lat, lng), 0.0005° (about 55 m) apart. */
    private fun walk(points: Int, lat: Double = 31.2300, lng: Double = 121.4700) = repeat(points) { i ->
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // Each fix carries the current elapsed-realtime stamp, and the pass(10) after it
            // spaces fixes 10 s apart on the clock the app sees. A latitude step of 0.0005° is
            // about 55.6 m, so n fixes cover about (n − 1) × 55.6 m; six give about 278 m. Every
            // call starts again at the given latitude.
            latitude = lat + i * 0.0005; longitude = lng; accuracy = 5f; time = SystemClock.elapsedRealtime(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        pass(10)
    }

    @Test
    fun setsTheTimeAndCalorieTargetOfASportType() {
        val screen = open<SetTargetActivity>("/setsporttarget/activity?sport_type=4")
        screen.viewBinding.hourWheel.value = 1
        screen.viewBinding.minuteWheel.value = 3
        screen.viewBinding.btnSetTargetComplete.performClick()
        // The test expects hour 1 with minute-wheel value 3 to store 90 minutes, and a reopened
        // screen to show the items 1 and 30.
        assertEquals(90, SPUtils.getInstance().getInt("sport_target_time_4"))
        assertEquals(50, SPUtils.getInstance().getInt("sport_target_calorie_4"))
        assertTrue(screen.isFinishing)
        val again = open<SetTargetActivity>("/setsporttarget/activity?sport_type=4").viewBinding
        assertEquals(listOf(1, 30), listOf(again.hourWheel, again.minuteWheel).map { it.adapter.getItem(it.currentItem) })
    }

    @Test
    fun aWorkoutFromGpsFixesIsSavedUploadedAndShownWithItsPath() {
        signIn()
        UserSession.loginResult = UserSession.loginResult!!.copy(unit = 0)
        val screen = open<SportExecuteActivity>("/sportexecute/activity?sport_type=1")
        pass(4)
        walk(6)
        val b = screen.viewBinding
        // The brackets make a failure message show the exact description, even an empty one or
        // "null".
        assertEquals("[GPS good]", "[" + b.sportGpsStatusIv.contentDescription + "]")
        assertTrue(b.sportPrimaryValue.text.toString().toDouble() > 0.25)
        b.sportTastPauseBtn.performClick()
        pass(1)
        b.sportTastStopBtn.performClick()
        // the server outlives each test: this user's records only
        val uploaded = { TestApp.server.sportData.records.filter { it["userId"].asLong == UserSession.userId } }
        waitFor { uploaded().isNotEmpty() }
        val detail = next<SportRecordDetailActivity>()
        waitFor { detail.supportFragmentManager.fragments.any { it is SportPathFragment } }
        val path = detail.supportFragmentManager.fragments.filterIsInstance<SportPathFragment>().single()
        val map = path.viewModel!!.aMap!!
        assertTrue(map.polylines.last().points.size >= 2)
        assertTrue(map.markers.size >= 2)
        // The DAO runs on the IO dispatcher because Room rejects queries on the main thread;
        // single fails if the user has no record or more than one.
        val saved = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            path.viewModel!!.model.getDatabase(AppDatabase::class.java).sportRecordDao.getAll(UserSession.userId)
        }.single()
        // An s_id above zero that equals the server record's id shows the local row was linked to
        // its upload.
        assertTrue(saved.distance > 250 && saved.s_id > 0)
        assertEquals(saved.s_id, uploaded().single().get("id").asLong)
    }

    @Test
    fun aWorkoutInMilesShowsTheSpeedOfItsMiles() {
        signIn()
        UserSession.loginResult = UserSession.loginResult!!.copy(unit = 1)
        val screen = open<SportExecuteActivity>("/sportexecute/activity?sport_type=1")
        pass(4)
        // 32 fixes span 31 steps, about 1725 m, so the workout holds one whole mile of 1609 m and
        // part of a second.
        walk(32)
        screen.viewBinding.sportTastPauseBtn.performClick()
        pass(1)
        val records = TestApp.server.sportData.records.size
        screen.viewBinding.sportTastStopBtn.performClick()
        waitFor { TestApp.server.sportData.records.size > records }
        val detail = next<SportRecordDetailActivity>()
        waitFor { detail.supportFragmentManager.fragments.any { it is com.valrevo.sport.record.SportDataFragment } }
        val data = detail.supportFragmentManager.fragments.filterIsInstance<com.valrevo.sport.record.SportDataFragment>().single().mBinding
        // With only one whole mile, the fastest and slowest mile are the same one, so both fields
        // must show the same speed.
        waitFor { data.distanceValue.text.isNotEmpty() }
        // the one whole mile, walked at about 55.7 m in 10 s
        assertEquals(listOf("12.2", "12.2"), listOf(data.fastspeedValue, data.slowspeedValue).map { it.text.toString() })
    }

    @Test
    fun aSavedWorkoutGoesOnWhereItStopped() {
        signIn()
        UserSession.loginResult = UserSession.loginResult!!.copy(unit = 0)
        // A workout in progress handed over as JSON in temp_sport_data: 600 s, 1500 m and one
        // point at latitude 31.2295, 0.0005° south of where walk starts.
        val saved = """{"sportType":1,"seconds":600,"distance":1500,"gps":[{"id":0,"latLng":{"latitude":31.2295,"longitude":121.47}}]}"""
        val screen = open<SportExecuteActivity>("/sportexecute/activity?sport_type=1&temp_sport_data=" + Uri.encode(saved))
        walk(2)
        val b = screen.viewBinding
        // The two walk steps add 20 s to the saved 600 s, giving 620 s or 00:10:20. The distance
        // gains the step from the saved point to the first fix plus one more, about 1500 + 2 ×
        // 55.6 = 1611 m, read as 1.61.
        assertEquals("00:10:20", b.sportSecondaryValue.text.toString())
        assertTrue(b.sportPrimaryValue.text.toString().toDouble() in 1.59..1.62)
    }

    @Test
    fun theMapFollowsTheWorkoutGoingOn() {
        val screen = open<SportExecuteActivity>("/sportexecute/activity?sport_type=1")
        pass(4)
        walk(2)
        screen.viewBinding.sportViewDetail.performClick()
        val map = next<com.valrevo.sport.map.SportMapActivity>()
        // walk starts again at the start latitude, so this third fix lies back on the first: the
        // line gets a third point and the distance grows to about 111 m, above 100.
        walk(1)
        assertEquals(3, map.viewModel!!.aMap!!.polylines.last().points.size)
        assertTrue(map.viewBinding.distanceText.text.toString().removeSuffix(" m").toInt() > 100)
    }

    @Test
    fun aWorkoutUnder200MetresEndsWithoutARecord() {
        val screen = open<SportExecuteActivity>("/sportexecute/activity?sport_type=1")
        pass(4)
        // Two fixes cover about 55.6 m, under the 200 m of the test's name, so stopping asks for
        // confirmation instead of saving.
        walk(2)
        screen.viewBinding.sportTastPauseBtn.performClick()
        pass(1)
        screen.viewBinding.sportTastStopBtn.performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(com.deepblu.deeprio.R.id.btn_positive).performClick()
        settle()
        assertTrue(screen.isFinishing)
        assertTrue(SPUtils.getInstance().getString("temp_sport_data").isEmpty())
    }

    @Test
    fun theListShowsTheServersRecordsOfThePeriodAndOpensOneFromTheServer() {
        signIn()
        UserSession.loginResult = UserSession.loginResult!!.copy(unit = 0)
        val start = System.currentTimeMillis() / 1000 - 60
        // The gps field is itself a JSON string holding the points, hence the escaped quotes.
        val json = """[{"type":1,"start_time":$start,"duration":600,"distance":2000,"calories":120,"gps":"{\"gps\":[{\"lat\":31.23,\"lng\":121.47},{\"lat\":31.24,\"lng\":121.47},{\"lat\":31.25,\"lng\":121.48}]}"}]"""
        val list = open<SportRecordListActivity>("/sportrecord/list/activity")
        kotlinx.coroutines.runBlocking {
            list.viewModel!!.model.createService(ApiService::class.java)
                .saveSportRecords(com.google.gson.Gson().fromJson(json, Array<com.valrevo.main.bean.SportRecordBody>::class.java).toList())
        }
        list.viewModel!!.setTimeType("month")
        waitFor { list.viewBinding.recyclerView.adapter!!.itemCount == 2 }
        assertEquals("1 times", list.viewBinding.totalTimesTxt.text.toString())
        assertEquals("10min", list.viewBinding.totalDurationTxt.text.toString())
        // Robolectric does not lay the list out on its own; without measure and layout it has no
        // children to click.
        list.viewBinding.recyclerView.measure(0, 0); list.viewBinding.recyclerView.layout(0, 0, 1000, 1000)
        list.viewBinding.recyclerView.getChildAt(1).performClick()
        val detail = next<SportRecordDetailActivity>()
        waitFor { detail.supportFragmentManager.fragments.any { it is com.valrevo.sport.record.SportDataFragment } }
        val data = detail.supportFragmentManager.fragments.filterIsInstance<com.valrevo.sport.record.SportDataFragment>().single().mBinding
        // 600 s shows as 00:10:00, 2000 m as 2.00, and 600 s over 2 km is 300 s per km, a pace of
        // 5'00".
        assertEquals(listOf("00:10:00", "2.00", "5'00\""), listOf(data.durationValue, data.distanceValue, data.tvPace).map { it.text.toString() })
    }

    @Test
    fun theReloadLoadsThePeriodPicked() {
        signIn()
        val yearStart = SportRecordListViewModel.periodStart("year")
        // The record sits at the start of the year; the test is skipped when the week began no
        // later than that, since the record would then not separate the year from the week.
        assumeTrue(SportRecordListViewModel.periodStart("week") > yearStart)
        val json = """[{"type":1,"start_time":$yearStart,"duration":600,"distance":2000,"calories":120}]"""
        val list = open<SportRecordListActivity>("/sportrecord/list/activity")
        kotlinx.coroutines.runBlocking {
            list.viewModel!!.model.createService(ApiService::class.java)
                .saveSportRecords(com.google.gson.Gson().fromJson(json, Array<com.valrevo.main.bean.SportRecordBody>::class.java).toList())
        }
        list.viewBinding.timeSelectTxt.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<android.view.View>(com.deepblu.deeprio.R.id.statistics_year).performClick()
        waitFor { list.viewBinding.recyclerView.adapter!!.itemCount == 2 }
        var loads = 0
        // LiveData hands a new observer its current value at once, so loads is already 1 here and
        // only a count above 1 shows that the reload delivered a new result.
        list.viewModel!!.listData().observe(list) { loads++ }
        // the reload button, which a failed load shows
        list.viewBinding.reloadLayout.btnReload.performClick()
        waitFor { loads > 1 }
        assertEquals("This year", list.viewBinding.timeSelectTxt.text.toString())
        assertEquals(2, list.viewBinding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun aRecordDrawsItsPathOnceAfterThePathsViewIsMadeAgain() {
        signIn()
        val start = System.currentTimeMillis() / 1000 - 60
        val json = """[{"type":1,"start_time":$start,"duration":600,"distance":2000,"calories":120,"gps":"{\"gps\":[{\"lat\":31.23,\"lng\":121.47},{\"lat\":31.24,\"lng\":121.47},{\"lat\":31.25,\"lng\":121.48}]}"}]"""
        val ids = kotlinx.coroutines.runBlocking {
            AppViewModels.createViewModel(app, SportRecordListViewModel::class.java).model.createService(ApiService::class.java)
                .saveSportRecords(com.google.gson.Gson().fromJson(json, Array<com.valrevo.main.bean.SportRecordBody>::class.java).toList())
        }.data as List<*>
        val record = DBSportRecordBean((ids.single() as Number).toLong()).apply { type = 1; isQueryDetail = true }
        val intent = Intent(app, SportRecordDetailActivity::class.java).putExtra("sport_type", 1).putExtra("sport_record", record)
        val detail = Robolectric.buildActivity(SportRecordDetailActivity::class.java, intent).setup().get()
        waitFor { detail.supportFragmentManager.fragments.any { it is SportPathFragment } }
        val path = detail.supportFragmentManager.fragments.filterIsInstance<SportPathFragment>().single()
        detail.supportFragmentManager.beginTransaction().detach(path).commitNow()
        detail.supportFragmentManager.beginTransaction().attach(path).commitNow()
        val map = path.viewModel!!.aMap!!
        val drawn = map.polylines.size
        // Setting the same value makes the LiveData emit again; exactly one new polyline means
        // only one observer draws, not also one left over from the fragment's destroyed view.
        detail.viewModel!!.getSportRecordLiveData().value = detail.viewModel!!.getSportRecordLiveData().value
        assertEquals(drawn + 1, map.polylines.size)
    }
}
