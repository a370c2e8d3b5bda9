package com.valrevo.regioncode.v2

import android.app.Application
import com.valrevo.login.http.LoginModel
import com.valrevo.regioncode.RegionCodeViewModel
import javax.inject.Inject

/** The regions of RegionCodeActivityV2, as RegionCodeViewModel lists them. */
class RegionCodeViewModelV2 @Inject constructor(application: Application, model: LoginModel) :
    RegionCodeViewModel(application, model)
