/*
 * Stamps a heart-rate record with the current user and device ids, then hands it to the data
 * model.
 */
package com.valrevo.device

import com.valrevo.database.entities.DBHeartBean

/**
 * <p> 大数据回调 历史心率 </p>
 */
suspend fun DeviceService.saveHeartRateData(
    data: DBHeartBean,
    history: Boolean
) {
    val userId = userModel!!.userId
    val deviceId = deviceStateModel!!.deviceId
    data.apply {
        this.userId = userId
        this.deviceId = deviceId
    }
    // The history flag is passed through unchanged.
    deviceDataModel!!.saveHeartRate(data, history)
}
