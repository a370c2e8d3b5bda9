/*
 * Loads two things independently. The device row is read from the local database on the IO
 * dispatcher inside launchRequest. The firmware version comes straight from DeviceManager's
 * callback and is set with postValue, so that callback can run on any thread.
 */
package com.valrevo.device.about

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.session.UserSession

/** The current watch as the app keeps it (name, address, serial) and its firmware as it reports it. */
class AboutViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel<BaseModel>(application, model) {

    /**
     * Private mutable holders, exposed read-only through the two properties below.
     */
    private val device = MutableLiveData<DBDeviceBean?>()
    private val version = MutableLiveData<String?>()

    val deviceLiveData: LiveData<DBDeviceBean?> = device
    val versionLiveData: LiveData<String?> = version

    /**
     * The row is looked up by the session's user and the given id, so an id with no stored row
     * gives null. The version request goes out at once and does not wait for the row.
     */
    fun load(deviceId: Long) {
        launchRequest {
            val dao = model.getDatabase(AppDatabase::class.java).deviceDao
            device.value = withContext(Dispatchers.IO) { dao.get(UserSession.userId, deviceId) }
        }
        DeviceManager.getInstance(getApplication()).fetchVersion { version.postValue(it) }
    }
}
