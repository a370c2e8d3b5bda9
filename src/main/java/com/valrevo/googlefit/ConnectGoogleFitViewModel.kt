package com.valrevo.googlefit

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/** Whether the user's steps go to Google Fit: connecting asks Google for the permission. */
class ConnectGoogleFitViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel<BaseModel>(application, model) {

    val connected = MutableLiveData<Boolean>()

    /** When the last upload was made (0: none yet). */
    val uploadTime = MutableLiveData<Long>()

    fun refresh() {
        connected.value = isConnected(getApplication())
        uploadTime.value = SPUtils.getInstance().getLong(KEY_UPLOAD_TIME, 0L)
    }

    /** Google granted the permission: the steps are uploaded now and after each watch sync. */
    fun onConnected() {
        SPUtils.getInstance().put(KEY_CONNECTED, true)
        UploadGoogleFitService.start(getApplication())
        refresh()
    }

    fun disconnect() {
        val app = getApplication<Application>()
        SPUtils.getInstance().put(KEY_CONNECTED, false)
        Fitness.getConfigClient(app, GoogleSignIn.getAccountForExtension(app, fitnessOptions)).disableFit()
        refresh()
    }

    companion object {
        const val KEY_CONNECTED = "google_fit_connected"
        const val KEY_UPLOAD_TIME = "google_fit_upload_time"

        val fitnessOptions: FitnessOptions = FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE)
            .build()

        /** The user turned Google Fit on and Google still grants the app its permission. */
        fun isConnected(context: Context) = SPUtils.getInstance().getBoolean(KEY_CONNECTED, false) &&
            GoogleSignIn.hasPermissions(GoogleSignIn.getAccountForExtension(context, fitnessOptions), fitnessOptions)
    }
}
