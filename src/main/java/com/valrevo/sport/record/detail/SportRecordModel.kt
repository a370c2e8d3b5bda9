/*
 * Supplies one sport record by id, either from the local database's sport record DAO or from the
 * remote API. Both calls switch to the IO dispatcher, so callers can suspend on them from the main
 * thread.
 */
package com.valrevo.sport.record.detail

import app.api.ApiService
import com.valrevo.database.AppDatabase
import com.valrevo.database.dao.SportRecordDao
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.DataRepository

class SportRecordModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    /**
     * Built on first use through BaseModel's createService, then reused for every later call.
     */
    private val api: ApiService by lazy {
        createService(ApiService::class.java)
    }

    private val sportRecordDao: SportRecordDao by lazy {
        getDatabase(AppDatabase::class.java).sportRecordDao
    }

    suspend fun getSportRecord(id: Long): DBSportRecordBean {
        return withContext(Dispatchers.IO) {
            sportRecordDao.getData(id)
        }
    }


    /**
     * Returns the server response unchanged, so callers must check isSuccess and data themselves.
     */
    suspend fun getSportRecordDetailed(sportId: Long): BaseResponse<DBSportRecordBean> {
        return withContext(Dispatchers.IO) {
            api.getSportRecordDetail(sportId)
        }
    }

}
