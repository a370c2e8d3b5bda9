package com.valrevo.appset

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.weather.WeatherService
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.UserModel
import user.session.UserSession
import util.GsonUtils2
import javax.inject.Inject

/** The user's units (0 metric, 1 imperial), kept with the profile and on the watch. */
class UnitSetViewModel @Inject constructor(application: Application, model: UserModel, private val localConfig: LocalConfigModel) :
    BaseViewModel<UserModel>(application, model) {

    private val api by lazy { model.createService(ApiService::class.java) }

    val unit = MutableLiveData<Int>()

    /** Whether the last change was saved. */
    val unitChanged = MutableLiveData<Boolean>()

    fun loadUnits() {
        unit.value = UserSession.loginResult?.unit ?: GsonUtils2.defaultUnit
    }

    /** Makes unit the user's: saved with the profile, then sent to the watch. */
    fun setUnit(unit: Int) = launchRequest(true, {
        api.updateUserInfo(model.accountId, unit = unit).data?.let { UserSession.loginResult = it }
        this@UnitSetViewModel.unit.value = unit
        DeviceManager.getInstance(getApplication()).syncLanguage()
        unitChanged.value = true
    }, {
        showError(it)
        loadUnits()
        unitChanged.value = false
    })

    /** The weather's temperature unit of that watch (0 °C, 1 °F): kept, sent to the server, and the weather synced in it. */
    fun updateUnit(deviceId: Long, unit: Int) = launchRequest(true, {
        api.configWeatherUnit(UserSession.userId, deviceId, unit)
        localConfig.unit = unit
        WeatherService.startSyncNow(getApplication())
        unitChanged.value = true
    }, {
        showError(it)
        unitChanged.value = false
    })
}
