package com.valrevo.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A dial file kept on the phone for a device.
 */
@Entity(tableName = "dial")
data class DBDialBean(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var userId: Long = 0L,
    var deviceId: Long = 0L,
    var dialId: Int = 0,
    var name: String? = null,
    var coverUrl: String? = null,
    var path: String? = null,
)
