package com.valrevo.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One period record of the women's-health calendar (dates as "yyyy-MM-dd").
 */
@Entity(tableName = "valbetor")
data class DBValbeTor(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var userId: Long = 0L,
    var menstrualStartDate: String? = null,
    var menstrualEndDate: String? = null,
    var ovulationDay: String? = null,
    var cycle: Long? = null,
    var duration: Long? = null,
)
