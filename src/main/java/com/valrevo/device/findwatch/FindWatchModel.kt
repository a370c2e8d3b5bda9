package com.valrevo.device.findwatch

import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import network.ApiService

/**
 * Adds no members of its own. It passes the injected ApiService to BaseModel.
 */
class FindWatchModel @Inject constructor(dataRepository: ApiService) : BaseModel(dataRepository)
