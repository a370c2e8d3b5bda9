/*
 * Shared setup and polling helpers for the health tests. bindWatch signs in and leaves the virtual
 * watch bound in the database but disconnected, with the device service created. putRecords fills
 * the watch with one day of records for a later sync to copy. db runs Room work off the main
 * thread, and waitFor, cardTexts and texts read screens while the looper advances, so callers bind
 * the watch and put records before they sync.
 */
package com.valrevo.state

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.talbeto.sdk.VirtualWatch
import com.talbeto.sdk.bean.TGHeartRateData
import com.talbeto.sdk.bean.TGSleepData
import com.talbeto.sdk.bean.TGStepData
import com.talbeto.sdk.bean.TGStressData
import com.talbeto.sdk.bean.TGSyncSpo2
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.device.DeviceService
import com.valrevo.manager.DeviceManager
import com.valrevo.user.ProfileScreens
import android.os.Looper
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.Executors
import app.inject.common.AppViewModels
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import user.session.UserSession

/** A signed-in user with the virtual watch bound, records on it, and the sync service running. */
object HealthScreens {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The id given to the current bound watch and to the saved device row, and used in the tests'
     * database queries.
     */
    const val DEVICE_ID = 3L

    /** Binds the virtual watch as the bind screens leave it (kept in the database), out of reach until the app reconnects. */
    fun bindWatch() {
        ProfileScreens.signIn()
        VirtualWatch.reset()
        // Clearing the singleton makes getInstance build a fresh manager for this test.
        ReflectionHelpers.setStaticField(DeviceManager::class.java, "instance", null)
        start.BoundWatch.makeCurrent(DEVICE_ID)
        val manager = DeviceManager.getInstance(app)
        manager.connect(VirtualWatch.address, "1", "TG", true)
        manager.bindDevice()
        // Stores the watch's random code under a key made from its address.
        SPUtils.getInstance().put("random_code_${VirtualWatch.address}", VirtualWatch.randomCode)
        manager.disconnect()
        db { deviceDao.save(DBDeviceBean(userId = UserSession.userId, deviceId = DEVICE_ID, mac = VirtualWatch.address, type = "1", sdkType = "TG")) }
        Robolectric.buildService(DeviceService::class.java).create()
    }

    /** Today's steps, last night's sleep, heart rate, SpO2 and stress on the watch. */
    fun putRecords(day: LocalDate = LocalDate.now()) {
        // Ten in the morning of that day in the device's time zone, in epoch seconds; it stamps
        // the SpO2 and stress samples.
        val seconds = day.atTime(10, 0).atZone(ZoneId.systemDefault()).toEpochSecond()
        VirtualWatch.steps += TGStepData().apply {
            year = day.year; month = day.monthValue; this.day = day.dayOfMonth; step = 6543; calorie = 234; distance = 4100; duration = 35
            items = listOf(TGStepData.Hour().apply { hour = 9; step = 6543; calorie = 234 })
        }
        // The two items add up to 455 minutes, which the screens show as 7h 35min.
        VirtualWatch.sleep += TGSleepData().apply {
            year = day.year; month = day.monthValue; this.day = day.dayOfMonth; endHour = 7
            items = listOf(TGSleepData.Item().apply { status = 3; minutes = 300 }, TGSleepData.Item().apply { status = 2; minutes = 155 })
        }
        VirtualWatch.heartRates += TGHeartRateData().apply {
            year = day.year; month = day.monthValue; this.day = day.dayOfMonth; startMinute = 480
            // The sample at offset 10 comes after the one at 0, so 71 is the latest heart rate.
            items = listOf(TGHeartRateData.Item().apply { value = 64; offset = 0 }, TGHeartRateData.Item().apply { value = 71; offset = 10 })
        }
        VirtualWatch.spo2 += TGSyncSpo2().apply {
            year = day.year; month = day.monthValue; this.day = day.dayOfMonth
            items = listOf(TGSyncSpo2.Item().apply { time = seconds; value = 97 })
        }
        VirtualWatch.stress += TGStressData().apply {
            year = day.year; month = day.monthValue; this.day = day.dayOfMonth
            items = listOf(TGStressData.Item().apply { time = seconds; value = 42 })
        }
    }

    /** Runs on the database off the main thread, as Room requires. */
    fun <T> db(block: AppDatabase.() -> T): T {
        val database = AppViewModels.createViewModel(app, StateViewModel::class.java).model.getDatabase(AppDatabase::class.java)
        // A new single thread for each call; get blocks until the block returns and rethrows any
        // failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit<T> { database.block() }.get()
    }

    /** Lets time pass on the main thread (screens redraw) until the condition holds. */
    fun waitFor(condition: () -> Boolean) {
        // Thirty seconds of wall-clock time, after which check throws IllegalStateException("timed
        // out"). Each round runs 100 ms of the looper's fake time and sleeps 10 ms so work on
        // other threads can progress.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** The texts of every card of the list, each scrolled into view. */
    fun cardTexts(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).flatMap { position ->
        list.scrollToPosition(position)
        // Letting 50 ms pass lays the list out so the scrolled-to holder exists; a position still
        // without one adds no texts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        list.findViewHolderForAdapterPosition(position)?.itemView?.let { texts(it) }.orEmpty()
    }

    /** Every text shown under the view. */
    fun texts(view: View): List<String> = when {
        // A view that is invisible or gone hides its whole subtree. Buttons are TextViews, so
        // their texts count too.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
