package com.valrevo.device.manage

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.device.DeviceStateModel
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.session.UserSession

/**
 * The user's watches, as the local database keeps them.
 */
class ManageViewModel @Inject constructor(application: Application, model: DeviceStateModel) :
    BaseViewModel<DeviceStateModel>(application, model) {

    val deviceListLiveData: LiveData<List<DBDeviceBean>> = MutableLiveData()
    val deviceCountLiveData: LiveData<Long?> = MutableLiveData()

    init {
        loadDevices()
    }

    fun loadDevices() = launchRequest {
        val list = withContext(Dispatchers.IO) {
            model.getDatabase(AppDatabase::class.java).deviceDao.getAll(UserSession.userId)
        }
        (deviceListLiveData as MutableLiveData).value = list
        (deviceCountLiveData as MutableLiveData).value = list.size.toLong()
    }
}
