/*
 * Tests DeviceManager against VirtualWatch, whose data lists, random code and function set the
 * tests change directly. setUp resets the watch and the DeviceManager singleton, fixes the session
 * at userId 7 and deviceId 3, and registers a bind listener that records the bound device's
 * details and stores its random code under a key built from the watch address; tearDown resets the
 * session and the singleton. Each test connects and binds first, then reads settings, syncs
 * records into the Room database, reconnects with the stored code, or sends data through the
 * manager. Database reads run on their own executor, and await retries a read for up to about five
 * seconds.
 */
package com.valrevo.manager

import app.device.api.OnBindDeviceListener
import app.device.api.ResultCallback
import com.blankj.utilcode.util.SPUtils
import com.talbeto.sdk.VirtualWatch
import com.talbeto.sdk.bean.TGHeartRateData
import com.talbeto.sdk.bean.TGSleepData
import com.talbeto.sdk.bean.TGStepData
import com.talbeto.sdk.bean.TGWorkoutRecord
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.device.DeviceService
import com.valrevo.device.IData
import com.valrevo.device.SwitchConfig
import com.valrevo.device.bean.RaiseWristConfig
import com.valrevo.device.target.bean.TargetConfig
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class DeviceManagerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var manager: DeviceManager
    /**
     * Both fields stay null until the listener reports, so a null after binding means that
     * callback never ran.
     */
    private var bound: List<String?>? = null
    private var bindError: Int? = null

    @Before
    fun setUp() {
        VirtualWatch.reset()
        // Clearing the static instance makes getInstance build a new manager that holds only this
        // test's listener, rather than reusing one from an earlier test.
        ReflectionHelpers.setStaticField(DeviceManager::class.java, "instance", null)
        // The synced rows are later looked up by these two ids.
        UserSession.userId = 7
        UserSession.deviceId = 3
        manager = DeviceManager.getInstance(app)
        manager.addOnBindDeviceListener(object : OnBindDeviceListener {
            override fun onCancel() {}
            override fun onBound() {}
            override fun onDeviceInfo(key: String?, type: String?, sn: String?, randomCode: String?, btMac: String?) {
                bound = listOf(sn, randomCode, btMac)
                // kept as the bind screen keeps it, for the next connection
                SPUtils.getInstance().put("random_code_${VirtualWatch.address}", randomCode)
            }

            override fun onBindError(code: Int, message: String) {
                bindError = code
            }
        })
    }

    @After
    fun tearDown() {
        // the session and the entry are app-wide: leave them as other tests expect them
        UserSession.userId = 0
        UserSession.deviceId = 0
        ReflectionHelpers.setStaticField(DeviceManager::class.java, "instance", null)
    }

    private fun connectAndBind() {
        // connect gets true here and false on the plain reconnects in the tests below.
        manager.connect(VirtualWatch.address, "1", "TG", true)
        manager.bindDevice()
    }

    /** Runs a database read off the main thread, as Room requires. */
    private fun <T> read(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun <T> await(block: () -> T?): T? {
        // Tries the read up to 100 times, 50 ms apart (about 5 s), and returns the first non-null
        // result; null means nothing appeared in time. The return inside repeat leaves await
        // itself.
        repeat(100) { read(block)?.let { return it }; Thread.sleep(50) }
        return null
    }

    @Test
    fun connectsBindsKeepsSettingsAndSyncsRecordsIntoTheDatabase() {
        connectAndBind()
        assertTrue(manager.isConnected())
        assertEquals(listOf(VirtualWatch.sn, VirtualWatch.randomCode, VirtualWatch.btMac), bound)

        var saved: Boolean? = null
        // The callback and the read-back are checked right after these calls, so both must arrive
        // before the methods return.
        manager.setRaiseWristConfig(RaiseWristConfig(1, "08:00", "22:30", 8, 0, 22, 30)) { saved = it }
        var readBack: RaiseWristConfig? = null
        manager.getRaiseWristConfig(object : ResultCallback<RaiseWristConfig> {
            override fun onSuccess(result: RaiseWristConfig) { readBack = result }
            override fun onFailure(error: Throwable) {}
        })
        assertEquals(true, saved)
        assertEquals(RaiseWristConfig(1, "08:00", "22:30", 8, 0, 22, 30), readBack)

        VirtualWatch.steps.add(TGStepData().apply { year = 2025; month = 3; day = 5; step = 8421; calorie = 310 })
        VirtualWatch.sleep.add(TGSleepData().apply {
            // The two sleep items of 300 and 120 minutes add up to the 420 total asserted below.
            year = 2025; month = 3; day = 5; endHour = 7
            items = listOf(TGSleepData.Item().apply { status = 4; minutes = 300 }, TGSleepData.Item().apply { status = 3; minutes = 120 })
        })
        VirtualWatch.heartRates.add(TGHeartRateData().apply { year = 2025; month = 3; day = 5; startMinute = 480 })
        VirtualWatch.workouts.add(TGWorkoutRecord().apply {
            summary.type = 2; summary.startTime = 1741161600; summary.distance = 5200; hearts = listOf(120, 135)
        })
        // Building DeviceService gives access to its database, and startSync then moves the
        // watch's records into it.
        val service = Robolectric.buildService(DeviceService::class.java).create().get()
        val db = service.deviceDataModel!!.getDatabase(AppDatabase::class.java)
        manager.startSync(VirtualWatch.address, "1", "TG", false)

        // Rows are looked up by userId 7, deviceId 3 and the date 2025-03-05 set on the watch
        // data.
        val steps = await { db.stepsDao.get(7, 3, 2025, 3, 5) }
        assertEquals(8421, steps?.step)
        assertEquals(310, steps?.cal)
        val sleep = await { db.sleepDao.get(DBSleepBean.genUniqueId(7, 3, 2025, 3, 5)) }
        assertEquals(420, sleep?.total_minute)
        assertNotNull(await { db.heartDao.get(7, 3, 2025, 3, 5) })
        val workout = await { db.sportRecordDao.getAll(7).firstOrNull() }
        assertEquals(5200L, workout?.distance)
        // The heart rates are stored as text in the form "[120,135]".
        assertEquals("[120,135]", workout?.heartRate)
        // handed over: the watch keeps none of them
        assertTrue(VirtualWatch.steps.isEmpty() && VirtualWatch.workouts.isEmpty())
    }

    @Test
    fun reconnectAuthenticatesWithTheCodeKeptAtBinding() {
        connectAndBind()
        manager.disconnect()
        assertFalse(manager.isConnected())

        // This connect passes false and no bind follows, yet it succeeds with the code stored by
        // the listener at binding.
        manager.connect(VirtualWatch.address, "1", "TG", false)
        assertTrue(manager.isConnected())

        // a watch that was reset and bound elsewhere refuses the kept code
        manager.disconnect()
        VirtualWatch.randomCode = "other"
        manager.connect(VirtualWatch.address, "1", "TG", false)
        assertFalse(manager.isConnected())
    }

    @Test
    fun bindOfAWatchBoundElsewhereFails() {
        // Changing the watch's code before binding makes the bind fail with code 2, and
        // onDeviceInfo never runs.
        VirtualWatch.randomCode = "other"
        connectAndBind()
        assertEquals(2, bindError)
        assertNull(bound)
    }

    @Test
    fun dataGoesThroughTheBridgeAndUnknownDataIsRefused() {
        connectAndBind()
        val answers = mutableListOf<Boolean>()
        manager.setSwitchConfig(SwitchConfig(true, SwitchConfig.Type.Spo2)) { answers.add(it) }
        var spo2: IData? = null
        // Subscribing to Spo2 after the set returns the SwitchConfig that was just sent.
        manager.subscribe(IData.Cmd.Spo2) { spo2 = it }
        assertTrue((spo2 as SwitchConfig).isEnabled)

        // An IData the manager does not handle is answered false, while a TargetConfig is
        // accepted; answers keeps the order of the calls.
        manager.sendData(object : IData {}) { answers.add(it) }
        manager.sendData(TargetConfig(step = 9000)) { answers.add(it) }
        assertEquals(listOf(true, false, true), answers)

        // capability flags follow the watch's functions, through the app-level types
        VirtualWatch.functions.remove(34146688)
        assertFalse(manager.readCapability().isSpo2Config)
        assertTrue(manager.readCapability().isStressConfig)
    }
}
