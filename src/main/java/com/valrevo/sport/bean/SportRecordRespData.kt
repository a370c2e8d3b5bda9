package com.valrevo.sport.bean

/**
 * A page of sport records (findSportRecordsByPage). No caller reads or sets its fields yet.
 */
class SportRecordRespData
