package com.valrevo.sport.record

import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import network.DataRepository

/**
 * Adds nothing to BaseModel; gives SportChartViewModel its own injectable model type.
 */
class SportChartModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository)
