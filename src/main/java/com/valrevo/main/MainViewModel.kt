package com.valrevo.main

import android.app.Application
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/**
 * Shared by the main screen and its tabs.
 */
class MainViewModel @Inject constructor(application: Application, model: MainModel) :
    BaseViewModel<MainModel>(application, model)
