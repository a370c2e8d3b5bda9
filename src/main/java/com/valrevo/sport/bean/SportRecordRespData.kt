package com.valrevo.sport.bean

import com.valrevo.database.entities.DBSportRecordBean

/**
 * A page of sport records (findSportRecordsByPage), newest first; total counts every record of
 * the period.
 */
class SportRecordRespData {
    var list: List<DBSportRecordBean>? = null
    var total: Int = 0
}
