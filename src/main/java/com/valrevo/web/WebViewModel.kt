package com.valrevo.web

import android.app.Application
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import javax.inject.Inject

/** The web pages' view model: nothing of its own beyond DataViewModel. */
class WebViewModel @Inject constructor(application: Application, model: BaseModel) : DataViewModel(application, model)
