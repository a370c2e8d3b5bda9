/*
 * Saves a real-time blood-oxygen value for the current user, logging any exception instead of
 * throwing it.
 */
package com.valrevo.device

import log.Logger

/**
 * <p> 大数据回调 实时血氧 </p>
 */
internal suspend fun DeviceService.saveRealtimeSpo2Data(data: Int) {
    try {
        // Returns silently when no data model is set.
        val model = deviceDataModel ?: return
        model.saveRealtimeSpo2(
            userModel!!.userId,
            userModel!!.accountId, data
        )
    } catch (e: Exception) {
        Logger.exception(e)
    }
}
