/*
 * Loads the app's or the watch's language list into languageData. A failure shows the error and
 * sets showReload to true, and a success sets it back to false.
 */
package com.valrevo.appset

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.valrevo.appset.enty.LanguageEntity
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.moresettings.MoreSettingsViewModel
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/** The languages the server offers for the app or the watch; a failed load shows the reload button. */
class LanguageSetViewModel @Inject constructor(application: Application, model: DeviceStateModel) :
    BaseViewModel<DeviceStateModel>(application, model) {

    private val api by lazy { model.createService(ApiService::class.java) }
    private val languages = MutableLiveData<List<LanguageEntity>?>()
    private val reload = MutableLiveData<Boolean>()

    val languageData: LiveData<List<LanguageEntity>?> = languages
    val showReload: LiveData<Boolean> = reload

    /**
     * When the model has no dial query key, SDK_TYPE is sent in its place.
     */
    fun loadDeviceLanguages() = load { api.getDeviceLanguages(model.getDialQueryKey() ?: MoreSettingsViewModel.SDK_TYPE).data }

    fun loadAppLanguages() = load { api.getAppLanguages().data }

    /**
     * On success the list is published, possibly as null, before the reload button is hidden.
     */
    private fun load(request: suspend () -> List<LanguageEntity>?) = launchRequest(true, {
        languages.value = request()
        reload.value = false
    }, {
        showError(it)
        reload.value = true
    })
}
