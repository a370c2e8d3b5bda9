package com.valrevo.state.bean

import com.valrevo.database.entities.DBSportRecordBean

/** The sport-record card: the latest workouts. */
data class SportRecordItem(var recordList: List<DBSportRecordBean>? = null)
