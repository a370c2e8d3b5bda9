package com.valrevo.device.zennetro

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.IData
import com.valrevo.device.zennetro.bean.EditZenneTroBean
import com.valrevo.device.zennetro.bean.ZenneTroConfig
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/** The watch's quick cards, in its order, each shown (groupType 0) or hidden (1). */
class ZenneTroViewModel @Inject constructor(application: Application, model: DeviceStateModel) :
    BaseViewModel<DeviceStateModel>(application, model) {

    private val watch get() = DeviceManager.getInstance(getApplication())
    private val items = MutableLiveData<List<EditZenneTroBean>>()

    val itemsLiveData: LiveData<List<EditZenneTroBean>> = items

    fun loadConfig() = watch.subscribe(IData.Cmd.QuickCard) { items.postValue((it as? ZenneTroConfig)?.items.orEmpty()) }

    fun save(items: List<EditZenneTroBean>, callback: (Boolean) -> Unit) =
        watch.sendData(ZenneTroConfig(items), callback)
}
