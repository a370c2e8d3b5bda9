/*
 * Stamps a sleep record with user and device ids and a unique id built from those plus its date,
 * then saves it.
 */
package com.valrevo.device

import com.valrevo.database.entities.DBSleepBean

/**
 * 大数据回调 历史睡眠
 */
suspend fun DeviceService.saveSleepData(
    data: DBSleepBean,
    history: Boolean
) {
    // Records with zero or negative total minutes are dropped without saving.
    if (data.total_minute <= 0) return
    val userId = userModel!!.userId
    val deviceId = deviceStateModel!!.deviceId
    data.uniqueId = DBSleepBean.genUniqueId(
        userId,
        deviceId,
        data.year,
        data.month,
        data.day
    )
    data.userId = userId
    data.device_id = deviceId
    deviceDataModel!!.saveSleep(data, history)
}
