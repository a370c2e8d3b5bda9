package com.valrevo.device.findwatch

import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import network.DataRepository

/**
 * Adds no members of its own. It passes the injected DataRepository to BaseModel.
 */
class FindWatchModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository)
