package com.valrevo.main

import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.mvvm.base.BaseModel
import network.DataRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.session.UserSession

class MainModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    /** The user's current watch, as bound. */
    suspend fun currentDevice(): DBDeviceBean? = withContext(Dispatchers.IO) {
        getDatabase(AppDatabase::class.java).deviceDao.get(UserSession.userId, UserSession.deviceId)
    }
}
