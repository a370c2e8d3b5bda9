package com.valrevo.device.eventreminder

import android.app.Application
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/**
 *  添加/编辑事件提醒
 */
class AddEventReminderViewModel @Inject constructor(
   app: Application, model: AddEventReminderModel
) : BaseViewModel<AddEventReminderModel>(app, model)
