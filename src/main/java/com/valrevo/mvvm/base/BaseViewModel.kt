package com.valrevo.mvvm.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valrevo.mvvm.base.livedata.StatusEvent

/**
 * Holds the model and the events the screen observes: loadingEvent drives the loading dialog,
 * statusEvent the load status (1: loaded).
 */
abstract class BaseViewModel<M : BaseModel>(application: Application, val model: M) :
    AndroidViewModel(application), DefaultLifecycleObserver {

    private val loading = MutableLiveData<Boolean>()
    val loadingEvent: LiveData<Boolean> = loading
    val statusEvent = StatusEvent()

    fun showLoading(show: Boolean) = loading.postValue(show)

    override fun onDestroy(owner: LifecycleOwner) = onDestroy()

    open fun onDestroy() {}

    override fun onCleared() {
        model.onDestroy()
    }
}
