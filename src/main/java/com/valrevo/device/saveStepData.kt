/*
 * Stamps a step record with the current user and device ids, then saves it with the given history
 * flag.
 */
package com.valrevo.device

import com.valrevo.database.entities.DBStepsBean

/**
 * <p> 大数据回调 历史计步 </p>
 */
suspend fun DeviceService.saveStepData(
    data: DBStepsBean,
    history: Boolean
) {
    // A null user, device-state or data model throws NullPointerException.
    val userId = userModel!!.userId
    val deviceId = deviceStateModel!!.deviceId
    data.apply {
        this.userId = userId
        this.device_id = deviceId
    }
    deviceDataModel!!.saveSteps(data, history)
}
