package com.valrevo.device.eventreminder

import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import network.DataRepository

/**
 *  添加/编辑事件提醒
 */
class AddEventReminderModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository)
