package com.valrevo.device.moresettings

import android.app.Application
import app.api.ApiService
import com.blankj.utilcode.util.SPUtils
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.IData
import com.valrevo.device.activtycenter.bean.ActivityCenterStyleConfig
import com.valrevo.device.bean.DisplayTimeBody
import com.valrevo.device.bean.OtaInfo
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import user.session.UserSession
import util.GsonUtils2
import javax.inject.Inject

/**
 * The watch's settings hub: display time (watch + server), the new firmware's version, the
 * activity-center style and the help pages.
 */
class MoreSettingsViewModel @Inject constructor(application: Application, model: DeviceStateModel) :
    BaseViewModel<DeviceStateModel>(application, model) {

    private val api by lazy { model.createService(ApiService::class.java) }
    private val watch get() = DeviceManager.getInstance(getApplication())

    /** The display time last saved for this watch (seconds); null before one is. */
    val displayTime: Int?
        get() = SPUtils.getInstance().getInt(displayTimeKey(), 0).takeIf { it > 0 }

    /** The version of the firmware the server offers this watch (kept by the OTA screen), if any. */
    val otaVersion: String?
        get() = SPUtils.getInstance().getString("fw_ota_info_${model.deviceId}", null)
            ?.let { GsonUtils2.instance.fromJson(it, OtaInfo::class.java)?.fileVersion }

    fun saveDisplayTime(seconds: Int) {
        watch.setDisplayTime(seconds) { saved ->
            if (!saved) return@setDisplayTime
            SPUtils.getInstance().put(displayTimeKey(), seconds)
            launchRequest {
                api.configDeviceDisplayTime(DisplayTimeBody(UserSession.userId, model.deviceId, seconds))
            }
        }
    }

    fun loadActivityCenterStyle(callback: (ActivityCenterStyleConfig?) -> Unit) =
        watch.subscribe(IData.Cmd.AppCenterStyle) { callback(it as? ActivityCenterStyleConfig) }

    /** The watch's help page (its binding help). */
    fun loadHelpUrl(callback: (String) -> Unit) = getBindHelpUrl(callback)

    fun getBindHelpUrl(callback: (String) -> Unit) = launchRequest(true) {
        api.getDeviceBindingHelp(model.getDialQueryKey() ?: SDK_TYPE).data?.let(callback)
    }

    fun getUseGuideUrl(callback: (String) -> Unit) = launchRequest(true) {
        api.getConnectionTutorial().data?.let(callback)
    }

    private fun displayTimeKey() = "display_time_${model.deviceId}"

    companion object {
        /** The watches this app binds go through the TG SDK. */
        const val SDK_TYPE = "TG"
    }
}
