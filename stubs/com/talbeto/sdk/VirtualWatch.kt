// Stand-in for the watch the TG SDK (com.talbeto.sdk) reaches: one virtual watch, in range under
// its address. It keeps the settings it is sent, its binding, installed dials and the health and
// sport records that a test or the start command gives it (the JSON file named by the system
// property "watch.records", in the shape of Records), until a sync hands them over. It advertises
// itself while in range, as do the other watches nearby that Records names.
package com.talbeto.sdk

import com.google.gson.Gson
import com.talbeto.sdk.bean.TGAppMenu
import com.talbeto.sdk.bean.TGAppMenuStyle
import com.talbeto.sdk.bean.TGHeartRateData
import com.talbeto.sdk.bean.TGMyDials
import com.talbeto.sdk.bean.TGQuickCard
import com.talbeto.sdk.bean.TGSleepData
import com.talbeto.sdk.bean.TGSportStatus
import com.talbeto.sdk.bean.TGSportStatusEvent
import com.talbeto.sdk.bean.TGStepData
import com.talbeto.sdk.bean.TGStressData
import com.talbeto.sdk.bean.TGSyncSpo2
import com.talbeto.sdk.bean.TGWorkoutMode
import com.talbeto.sdk.bean.TGWorkoutRecord
import java.io.File

object VirtualWatch {
    var inRange = true
    var name = "TG Watch"
    var address = "C0:11:22:33:44:55"
    var btMac = "C0:11:22:33:44:56"
    var sn = "TG2024000001"
    var version = "2.3.0"
    var battery = 80
    var btStatus = 0
    var devicePlatform = 50
    var deviceId = 0

    /** The product id and model in the watch's advertisement. */
    var productId = 257
    var model = "TG01"

    /** Other watches advertising nearby (Records.nearby). */
    val nearby = mutableListOf<Advertisement>()

    /** The SDK function ids the watch has (after a reset, these). */
    private val allFunctions = setOf(
        33687816, 34014465, 34014480, 34017028, 34146624, 34146688, 34146312, 34146561, 34146308,
        34146320, 34146368, 34146592, 34146564, 34013953
    )
    val functions = allFunctions.toMutableSet()
    val workoutSupport = mutableListOf(1, 2, 3, 4, 5, 6, 7, 8)

    /** The code the watch gave at binding; null while unbound. */
    var randomCode: String? = null
    val settings = HashMap<String, Any?>()
    var sportStatus = TGSportStatus()
    val dials = mutableListOf<TGMyDials.Item>()
    var currentDial = 1
    val otaFiles = mutableListOf<String>()

    val steps = mutableListOf<TGStepData>()
    val sleep = mutableListOf<TGSleepData>()
    val heartRates = mutableListOf<TGHeartRateData>()
    val stress = mutableListOf<TGStressData>()
    val spo2 = mutableListOf<TGSyncSpo2>()
    val workouts = mutableListOf<TGWorkoutRecord>()

    /** The client connected to the watch, if any. */
    internal var client: TGClient? = null

    /** The records file the start command gives. */
    class Records(
        val steps: List<TGStepData>? = null,
        val sleep: List<TGSleepData>? = null,
        val heartRates: List<TGHeartRateData>? = null,
        val stress: List<TGStressData>? = null,
        val spo2: List<TGSyncSpo2>? = null,
        val workouts: List<TGWorkoutRecord>? = null,
        val nearby: List<Advertisement>? = null,
        val inRange: Boolean? = null,
    )

    /**
     * A watch's BLE advertisement: its name, its address and, in its manufacturer data (company
     * 0x27F0), its product id, its address again and its model.
     */
    class Advertisement(val name: String, val address: String, val productId: Int = 0, val model: String = "") {
        fun scanRecord(): ByteArray {
            val mac = address.split(":").map { it.toInt(16).toByte() }
            val modelBytes = model.toByteArray()
            return byteArrayOf(2, 1, 6, (12 + modelBytes.size).toByte(), 5, 0x27, 0xF0.toByte(),
                (productId shr 8).toByte(), productId.toByte(), (mac.size + 1).toByte(), 0xFF.toByte()) +
                mac.toByteArray() + (modelBytes.size + 1).toByte() + modelBytes
        }
    }

    /** What a BLE scan hears now: this watch while in range, and the others nearby. */
    fun advertisements(): List<Advertisement> =
        (if (inRange) listOf(Advertisement(name, address, productId, model)) else emptyList()) + nearby

    init {
        reset()
    }

    /**
     * A new watch out of the box: built-in dials 1-3, workouts 1-4 shown, quick cards 1-6 (1-4 shown),
     * apps 1-8 in menu style 1 (of 1 and 2); no binding, other settings or records.
     */
    fun reset() {
        client?.disconnect()
        randomCode = null
        inRange = true
        nearby.clear()
        functions.clear()
        functions += allFunctions
        settings.clear()
        settings["workoutMode"] = TGWorkoutMode().apply { workouts = listOf(1, 2, 3, 4) }
        settings["quickCards"] = (1..6).map { TGQuickCard().apply { id = it; isVisible = it <= 4 } }
        settings["appMenus"] = (1..8).map { TGAppMenu().apply { id = it; isVisible = true } }
        settings["appMenuStyle"] = TGAppMenuStyle().apply { style = 1; supportList = listOf(1, 2) }
        sportStatus = TGSportStatus()
        dials.clear()
        (1..3).forEach { id -> dials.add(TGMyDials.Item().apply { dialId = id }) }
        currentDial = 1
        otaFiles.clear()
        version = "2.3.0"
        listOf(steps, sleep, heartRates, stress, spo2, workouts).forEach { it.clear() }
        System.getProperty("watch.records")?.let { load(File(it)) }
    }

    /** Adds the records of a JSON file (Records) to those the watch holds. */
    fun load(file: File) {
        val records = Gson().fromJson(file.readText(), Records::class.java)
        records.steps?.let { steps.addAll(it) }
        records.sleep?.let { sleep.addAll(it) }
        records.heartRates?.let { heartRates.addAll(it) }
        records.stress?.let { stress.addAll(it) }
        records.spo2?.let { spo2.addAll(it) }
        records.workouts?.let { workouts.addAll(it) }
        records.nearby?.let { nearby.addAll(it) }
        records.inRange?.let { inRange = it }
    }

    /** The watch reports an event (camera, music, call keys...) to the connected phone. */
    fun event(event: Int) = client?.eventListeners?.forEach { it.onEvent(event) }

    fun findPhone(state: Int) = client?.eventListeners?.forEach { it.onFindPhone(state) }

    fun sportStatusEvent(event: Int, needGps: Boolean) = client?.eventListeners?.forEach {
        it.onSportStatusEvent(TGSportStatusEvent().apply { this.event = event; isNeedAppGpsData = needGps })
    }
}
