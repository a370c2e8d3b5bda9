/*
 * Callbacks for a history sync: start and begin signals, one callback per synced record type, then
 * completion, an error with a code and message, or integer progress. Every record callback except
 * the sport record one carries a complete flag alongside its database bean.
 */
package app.device.api

import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean

interface OnSyncProgressListener {
    fun onStart()
    fun onSyncBegin()

    fun onSleepSynced(bean: DBSleepBean, complete: Boolean)
    fun onSpo2Synced(bean: DBSpoBean, complete: Boolean)
    fun onSportRecordSynced(bean: DBSportRecordBean)
    fun onStepsSynced(bean: DBStepsBean, complete: Boolean)
    fun onHeartSynced(bean: DBHeartBean, complete: Boolean)
    fun onStressSynced(stressBean: DBStressBean, complete: Boolean)
    fun onCompleted()
    fun onError(code: Int, message: String)
    fun onProgress(progress: Int)

}
