package com.valrevo.main

import android.app.Application
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/**
 * Shared by the main screen and its tabs.
 */
class MainViewModel @Inject constructor(application: Application, model: MainModel) :
    BaseViewModel<MainModel>(application, model) {

    /** The app's region changed: the main screen opens anew, loading what the region serves. */
    fun onRegionChanged() {
        ARouter.getInstance().build("/main/activity")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }
}
