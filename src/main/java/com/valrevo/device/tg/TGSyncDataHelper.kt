/*
 * Runs the watch history sync. start reports start and prepare, then runs six fetch steps in a
 * fixed order. Each step executes one SDK command and hands its records to the matching callback
 * method, and progress is reported after each step, then completion. The syncing flag is shared: a
 * failed fetch, stop or release clears it, so no more records are handed on and start returns
 * without further progress or completion.
 */
package com.valrevo.device.tg

import android.content.Context
import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.TGClient
import com.talbeto.sdk.TGCommand
import com.talbeto.sdk.bean.TGHeartRateData
import com.talbeto.sdk.bean.TGSleepData
import com.talbeto.sdk.bean.TGStepData
import com.talbeto.sdk.bean.TGStressData
import com.talbeto.sdk.bean.TGSyncSpo2
import com.talbeto.sdk.bean.TGWorkoutRecord

/**
 * Fetches the watch's history (steps, sleep, heart rate, stress, SpO2, then workouts) and hands
 * each record to the callback; isFinished marks the last record of its kind.
 */
class TGSyncDataHelper(private val context: Context, private val client: TGClient) {
    interface SyncDataCallback {
        fun onStart()
        fun onProgress(progress: Int)
        fun onCompleted()
        fun onError(code: Int, message: String)
        fun onPrepare()
        fun onStepData(data: TGStepData, isFinished: Boolean)
        fun onSleepData(data: TGSleepData, isFinished: Boolean)
        fun onHeartRateData(data: TGHeartRateData, isFinished: Boolean)
        fun onStressData(data: TGStressData, isFinished: Boolean)
        fun onSpo2Data(data: TGSyncSpo2, isFinished: Boolean)
        fun onWorkoutData(workoutRecord: TGWorkoutRecord)
    }

    /**
     * True from start until completion, failure or stop; each record delivery checks it first.
     */
    private var syncing = false

    fun isSyncing() = syncing

    fun start(callback: SyncDataCallback) {
        syncing = true
        callback.onStart()
        callback.onPrepare()
        // Workouts come last and are the only kind whose isFinished flag is dropped.
        val kinds: List<() -> Unit> = listOf(
            { fetch(callback, client.commandBuilder.stepData) { d, last -> callback.onStepData(d, last) } },
            { fetch(callback, client.commandBuilder.sleepData) { d, last -> callback.onSleepData(d, last) } },
            { fetch(callback, client.commandBuilder.heartRateData) { d, last -> callback.onHeartRateData(d, last) } },
            { fetch(callback, client.commandBuilder.stressData) { d, last -> callback.onStressData(d, last) } },
            { fetch(callback, client.commandBuilder.spo2Data) { d, last -> callback.onSpo2Data(d, last) } },
            { fetch(callback, client.commandBuilder.workoutRecords) { d, _ -> callback.onWorkoutData(d) } },
        )
        kinds.forEachIndexed { index, fetchKind ->
            fetchKind()
            // The flag was cleared during this step, by a failure (onError already sent) or by
            // stop, so the loop ends here.
            if (!syncing) return
            // With six kinds, integer division gives 16, 33, 50, 66, 83 and 100.
            callback.onProgress((index + 1) * 100 / kinds.size)
        }
        syncing = false
        callback.onCompleted()
    }

    /** Hands over one kind of record; a failed read ends the sync with code 1. */
    private fun <T> fetch(callback: SyncDataCallback, command: TGCommand<List<T>>, each: (T, Boolean) -> Unit) {
        command.execute(object : TGCallback<List<T>> {
            override fun onSuccess(data: List<T>?) {
                // isFinished is true only for the last index; three records give false, false,
                // true. A null or empty list hands over nothing, and data!! is reached only when
                // the list had records.
                data.orEmpty().forEachIndexed { i, record -> if (syncing) each(record, i == data!!.lastIndex) }
            }

            override fun onFailure(throwable: Throwable?) {
                // The flag is cleared before onError, so start stops after this step and later
                // records are dropped.
                syncing = false
                callback.onError(1, throwable?.message ?: "sync failed")
            }
        })
    }

    /** Ends a running sync after the kind of record in hand. */
    fun stop() {
        // Only clears the flag; a command already running is not cancelled, but records it still
        // delivers are dropped.
        syncing = false
    }

    fun release() = stop()
}
