package com.valrevo.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A watch bound to a user: deviceId is the server's id, type the product type, sdkType the SDK
 * that drives it ("TG" for com.talbeto.sdk), config the device settings as JSON, globalConfig the
 * product's function config (the server's text).
 */
@Entity(tableName = "device", indices = [Index(value = ["userId", "deviceId"], unique = true)])
data class DBDeviceBean(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var userId: Long = 0L,
    var deviceId: Long = 0L,
    var name: String? = null,
    var mac: String? = null,
    var type: String? = null,
    var sdkType: String? = null,
    var imgUrl: String? = null,
    var sn: String? = null,
    var config: String? = null,
    var globalConfig: String? = null,
)
