/*
 * Device rows, always looked up within one userId. The inherited save replaces a row whose userId
 * and deviceId are already present, through DBDeviceBean's unique index.
 */
package com.valrevo.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valrevo.database.entities.DBDeviceBean

@Dao
interface DeviceDao : BaseDao<DBDeviceBean> {
    /**
     * At most one row, given the unique index; null when the user has no such device.
     */
    @Query("SELECT * FROM device WHERE userId = :userId AND deviceId = :deviceId")
    fun get(userId: Long, deviceId: Long): DBDeviceBean?

    @Query("SELECT * FROM device WHERE userId = :userId ORDER BY id")
    fun getAll(userId: Long): List<DBDeviceBean>

    /**
     * NOCASE makes a MAC match regardless of letter case; if several rows match, only one is
     * returned.
     */
    @Query("SELECT * FROM device WHERE userId = :userId AND mac = :mac COLLATE NOCASE")
    fun findByMac(userId: Long, mac: String): DBDeviceBean?

    @Query("SELECT MAX(deviceId) FROM device WHERE userId = :userId")
    fun maxDeviceId(userId: Long): Long?
}
