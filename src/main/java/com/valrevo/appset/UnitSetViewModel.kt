package com.valrevo.appset

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.UserModel
import user.session.UserSession
import util.GsonUtils2
import javax.inject.Inject

/** The user's units (0 metric, 1 imperial), kept with the profile and on the watch. */
class UnitSetViewModel @Inject constructor(application: Application, model: UserModel) :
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
}
