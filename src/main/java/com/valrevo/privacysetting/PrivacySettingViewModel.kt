package com.valrevo.privacysetting

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.privacysetting.cloudstorage.bean.CloudStorageConfig
import user.session.UserSession
import javax.inject.Inject

/**
 * The privacy settings kept on the server: the user-experience plan and the cloud storage of
 * health data and sport records; and clearing what the cloud keeps.
 */
class PrivacySettingViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel<BaseModel>(application, model) {

    private val api by lazy { model.createService(ApiService::class.java) }
    private val config = MutableLiveData<CloudStorageConfig>()

    fun getCloudStorageConfig(): LiveData<CloudStorageConfig> = config

    /** Loads the settings; the status tells whether they came (1) or not (0). */
    fun loadCloudStorageConfig() = launchRequest(true, {
        config.value = api.getAppDataUploadConfig().data ?: CloudStorageConfig()
        statusEvent.value = 1
    }, {
        showError(it)
        statusEvent.value = 0
    })

    /**
     * Turns one setting on or off and saves it: 0 the user-experience plan, 1 health data in the
     * cloud, 2 sport records in the cloud. A failed save shows the settings as they were.
     */
    fun updateSwitch(type: Int, on: Boolean) {
        val changed = (config.value ?: CloudStorageConfig()).copy()
        val value = if (on) 1 else 2
        when (type) {
            0 -> changed.experienceOn = value
            1 -> changed.healthOn = value
            else -> changed.sportOn = value
        }
        launchRequest(true, {
            api.saveAppDataUploadConfig(changed)
            config.value = changed
        }, {
            showError(it)
            config.value = config.value
        })
    }

    /** Deletes the data the cloud keeps of the user. */
    fun clearCloudData(onCleared: () -> Unit) = launchRequest(true) {
        api.cleanUserCloudData(mapOf("userId" to UserSession.userId))
        onCleared()
    }
}
