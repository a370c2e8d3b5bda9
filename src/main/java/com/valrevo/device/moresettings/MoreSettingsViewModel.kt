package com.valrevo.device.moresettings

import android.app.Application
import app.api.ApiService
import com.valrevo.device.DeviceStateModel
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/**
 * The watch's help pages.
 */
class MoreSettingsViewModel @Inject constructor(application: Application, model: DeviceStateModel) :
    BaseViewModel<DeviceStateModel>(application, model) {

    private val api by lazy { model.createService(ApiService::class.java) }

    fun getBindHelpUrl(callback: (String) -> Unit) = launchRequest(true) {
        api.getDeviceBindingHelp(SDK_TYPE).data?.let(callback)
    }

    fun getUseGuideUrl(callback: (String) -> Unit) = launchRequest(true) {
        api.getConnectionTutorial().data?.let(callback)
    }

    companion object {
        /** The watches this app binds go through the TG SDK. */
        const val SDK_TYPE = "TG"
    }
}
