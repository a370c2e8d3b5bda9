package com.valrevo.device.dial

import android.app.Application
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/** The dial market screen's own view model; its lists have theirs (IxdeDorViewModel, DialListViewModel). */
class WatchDialViewModel @Inject constructor(application: Application, model: DialListModel) :
    BaseViewModel<DialListModel>(application, model)
