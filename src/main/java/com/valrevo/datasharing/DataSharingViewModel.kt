package com.valrevo.datasharing

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.googlefit.ConnectGoogleFitViewModel
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/** The services the user's data is shared with, and whether each is connected. */
class DataSharingViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel<BaseModel>(application, model) {

    val googleFitConnected = MutableLiveData<Boolean>()

    fun refresh() {
        googleFitConnected.value = ConnectGoogleFitViewModel.isConnected(getApplication())
    }
}
