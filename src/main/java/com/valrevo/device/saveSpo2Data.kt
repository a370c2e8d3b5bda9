/*
 * Stamps a blood-oxygen record with the current user and device ids before passing it to the data
 * model.
 */
package com.valrevo.device

import com.valrevo.database.entities.DBSpoBean

/**
 * <p> 大数据回调 历史血氧 </p>
 */
suspend fun DeviceService.saveSpo2Data(
    data: DBSpoBean,
    history: Boolean
) {
    val userId = userModel!!.userId
    val deviceId = deviceStateModel!!.deviceId
    data.apply {
        this.userId = userId
        this.device_id = deviceId
    }
    deviceDataModel!!.saveSpo2(data, history)
}
