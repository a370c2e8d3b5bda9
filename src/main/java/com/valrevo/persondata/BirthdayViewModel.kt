package com.valrevo.persondata

import android.app.Application
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import javax.inject.Inject

/**
 * This has no behaviour of its own. It gives BirthdayActivity its ViewModel type.
 */
class BirthdayViewModel @Inject constructor(
    application: Application,
    model: BaseModel
) : DataViewModel(application, model)
