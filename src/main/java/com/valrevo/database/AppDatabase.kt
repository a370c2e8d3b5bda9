/*
 * Room database over nine entity tables at schema version 1, with no exported schema. The JSON
 * list columns of the day beans are stored through Converters. Any change to an entity's columns
 * needs a higher version, plus a migration or whatever fallback the builder in
 * BaseModel.getDatabase sets.
 */
package com.valrevo.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valrevo.database.dao.DeviceDao
import com.valrevo.database.dao.HeartDao
import com.valrevo.database.dao.SleepDao
import com.valrevo.database.dao.SpoDao
import com.valrevo.database.dao.SportRecordDao
import com.valrevo.database.dao.StepsDao
import com.valrevo.database.dao.StressDao
import com.valrevo.database.dao.ValbeTorDao
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.database.entities.DBDialBean
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean
import com.valrevo.database.entities.DBValbeTor

/**
 * The app's local database ("room.db", opened through BaseModel.getDatabase).
 */
@Database(
    entities = [DBDeviceBean::class, DBDialBean::class, DBStepsBean::class, DBSleepBean::class, DBHeartBean::class,
        DBSpoBean::class, DBStressBean::class, DBSportRecordBean::class, DBValbeTor::class],
    version = 1,
    exportSchema = false
)
/**
 * Applied to the whole database, so every entity and DAO can store the record lists as text.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the implementations of these abstract DAO properties. Each DAO inherits save,
     * update and delete from BaseDao.
     */
    abstract val deviceDao: DeviceDao
    abstract val stepsDao: StepsDao
    abstract val sleepDao: SleepDao
    abstract val heartDao: HeartDao
    abstract val spoDao: SpoDao
    abstract val stressDao: StressDao
    abstract val sportRecordDao: SportRecordDao
    abstract val valbeTorDao: ValbeTorDao
}
