package com.valrevo.bind.permission.keepaliveguide

import android.app.Application
import android.os.PowerManager
import app.api.ApiService
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import javax.inject.Inject

/**
 * Whether the system lets the app run in the background (battery optimisation off), and the
 * server's page on keeping it running: the watch type's, else the one for all Android phones.
 */
class KeepAliveGuideViewModel @Inject constructor(private val app: Application, model: BaseModel) : DataViewModel(app, model) {

    fun isKeptAlive() = app.getSystemService(PowerManager::class.java).isIgnoringBatteryOptimizations(app.packageName)

    /** The address of the guide page. */
    fun loadGuide(deviceType: String?, onLoaded: (String) -> Unit) = launchRequest(true) {
        val service = model.createService(ApiService::class.java)
        val page = if (deviceType.isNullOrEmpty()) service.getAndroidBackgroundProtectHelp() else service.getBackgroundProtectHelp(deviceType)
        page.data?.let(onLoaded)
    }
}
