package com.valrevo.sport.target

import android.app.Application
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import javax.inject.Inject

/**
 *
 * @description   设定目标的 viewModel
 *
 */

class SetTargetViewModel @Inject constructor(
    application: Application,
    model: BaseModel
) : DataViewModel(application, model)
