package com.valrevo.mvvm.base

import android.app.Application
import javax.inject.Inject

/**
 * A view model that needs no model of its own beyond the plain BaseModel.
 */
open class DataViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel<BaseModel>(application, model)
