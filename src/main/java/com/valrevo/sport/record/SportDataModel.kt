/*
 * Model with no members of its own that passes the repository to BaseModel.
 */
package com.valrevo.sport.record

import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import network.DataRepository

class SportDataModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository) {}
