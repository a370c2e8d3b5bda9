/*
 * Passes the application and the injected FindWatchModel to BaseViewModel and adds no members of
 * its own.
 */
package com.valrevo.device.findwatch

import android.app.Application
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

class FindWatchViewModel @Inject constructor(app: Application, model: FindWatchModel) : BaseViewModel<FindWatchModel>(app, model)
