package com.valrevo.device.eventreminder

import com.valrevo.mvvm.base.BaseModel
import network.ApiService
import javax.inject.Inject

/**
 * Adds no members; it only hands ApiService to BaseModel.
 */
class EventReminderModel @Inject constructor(dataRepository: ApiService) : BaseModel(dataRepository) {


}
