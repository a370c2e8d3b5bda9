package com.valrevo.device.eventreminder

import com.valrevo.mvvm.base.BaseModel
import network.DataRepository
import javax.inject.Inject

/**
 * Adds no members; it only hands DataRepository to BaseModel.
 */
class EventReminderModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {


}
