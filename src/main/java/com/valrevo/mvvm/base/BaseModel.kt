/*
 * Base model that reaches network services and Room databases through the injected DataRepository.
 * getDatabase always opens the file room.db, while getDatabaseByName lets a caller pick another
 * file.
 */
package com.valrevo.mvvm.base

import androidx.room.RoomDatabase
import javax.inject.Inject
import network.DataRepository

open class BaseModel @Inject constructor(var dataRepository: DataRepository) : IModel {

    /**
     * Service creation is delegated to the injected DataRepository.
     */
    fun <T> createService(service: Class<T>): T = dataRepository.createService(service)

    fun <T : RoomDatabase> getDatabase(database: Class<T>) = getDatabaseByName(database, "room.db")

    fun <T : RoomDatabase> getDatabaseByName(database: Class<T>, name: String) = dataRepository.getDatabase(database, name)

    override fun onDestroy() {
    }
}
