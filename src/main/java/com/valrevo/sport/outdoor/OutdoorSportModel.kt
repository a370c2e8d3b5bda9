package com.valrevo.sport.outdoor

import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import network.DataRepository

/**
 * 功能描述：户外运动
 */
class OutdoorSportModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository) {

}
