/*
 * Stamps a sport record with the current user and device ids and saves it; unlike the other save
 * functions, it takes no history flag.
 */
package com.valrevo.device

import com.valrevo.database.entities.DBSportRecordBean

/**
 * <p> 大数据回调 运动记录 </p>
 */
suspend fun DeviceService.saveSportRecordData(data: DBSportRecordBean) {
    val userId = userModel!!.userId
    val deviceId = deviceStateModel!!.deviceId
    data.apply {
        this.userId = userId
        this.device_id = deviceId
    }
    deviceDataModel!!.saveSportRecord(data)
}
