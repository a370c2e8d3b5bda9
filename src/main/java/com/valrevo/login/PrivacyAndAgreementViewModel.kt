package com.valrevo.login

import android.app.Application
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/** Named by the login DI only. */
class PrivacyAndAgreementViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel<BaseModel>(application, model)
