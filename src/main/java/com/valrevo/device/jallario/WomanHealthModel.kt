/*
 * Keeps women's-health records: period rows in the local database and settings on the server. The
 * database and the API service are each created lazily on first use. Every DAO call is moved onto
 * Dispatchers.IO. The two server calls are made without switching dispatcher.
 */
package com.valrevo.device.jallario

import app.api.ApiService
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBValbeTor
import com.valrevo.device.jallario.bean.WomenHealData
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.session.UserSession

/**
 * The women's-health settings on the server, and the period records in the local database.
 */
class WomanHealthModel @Inject constructor(dataRepository: network.DataRepository) : BaseModel(dataRepository) {
    private val db by lazy { getDatabase(AppDatabase::class.java) }
    private val api by lazy { createService(ApiService::class.java) }

    suspend fun queryByDate(userId: Long, date: String): DBValbeTor? = withContext(Dispatchers.IO) { db.valbeTorDao.queryByDate(userId, date) }

    suspend fun queryAll(userId: Long): List<DBValbeTor>? = withContext(Dispatchers.IO) { db.valbeTorDao.queryAll(userId) }

    /** A new record (an id of 0 is a new one, like none). */
    suspend fun insert(bean: DBValbeTor) = withContext(Dispatchers.IO) {
        // A null id lets the database assign a new one.
        if (bean.id == 0L) bean.id = null
        // Writes the returned id back into the bean, so a later update or delete finds the row.
        bean.id = db.valbeTorDao.save(bean)
    }

    suspend fun update(bean: DBValbeTor) = withContext(Dispatchers.IO) { db.valbeTorDao.update(bean) }

    suspend fun delete(bean: DBValbeTor) = withContext(Dispatchers.IO) { db.valbeTorDao.delete(bean) }

    /**
     * Uses the session's user rather than a parameter.
     */
    suspend fun fetchRemote() = api.getValbeTor(UserSession.userId)

    suspend fun uploadValbeTor(data: WomenHealData) = api.saveValbeTor(data)
}
