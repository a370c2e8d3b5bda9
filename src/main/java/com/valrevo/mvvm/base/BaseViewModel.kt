package com.valrevo.mvvm.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.widget.Toast
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.mvvm.base.livedata.StatusEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds the model and the events the screen observes: loadingEvent drives the loading dialog,
 * statusEvent the load status (1: loaded).
 */
abstract class BaseViewModel<M : BaseModel>(application: Application, open val model: M) :
    AndroidViewModel(application), DefaultLifecycleObserver {

    private val loading = MutableLiveData<Boolean>()
    val loadingEvent: LiveData<Boolean> = loading
    val statusEvent = StatusEvent()

    fun showLoading(show: Boolean) = loading.postValue(show)

    /** Tells the screen of an event (statusEvent); post: from any thread, delivered on the main one. */
    fun sendEvent(event: Int, post: Boolean) = if (post) statusEvent.postValue(event) else statusEvent.setValue(event)

    /**
     * Runs a request in the view model's scope, with the loading dialog shown while it runs when
     * isShowDialog is set. A failure goes to error; the form without error shows it as a toast.
     */
    fun launchRequest(
        isShowDialog: Boolean,
        success: suspend CoroutineScope.() -> Unit,
        error: (Throwable) -> Unit,
    ): Job = viewModelScope.launch {
        if (isShowDialog) showLoading(true)
        try {
            success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error(e)
        } finally {
            if (isShowDialog) showLoading(false)
        }
    }

    fun launchRequest(isShowDialog: Boolean = false, success: suspend CoroutineScope.() -> Unit): Job =
        launchRequest(isShowDialog, success, ::showError)

    /** The server's message for an ApiException, else the network error. */
    fun showError(e: Throwable) {
        val app = getApplication<Application>()
        val text = (e as? ApiException)?.message ?: app.getString(R.string.toast_network_error)
        Toast.makeText(app, text, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(owner: LifecycleOwner) = onCreate()

    /** The screen was created: a view model starts listening here what onDestroy stops. */
    open fun onCreate() {}

    override fun onDestroy(owner: LifecycleOwner) = onDestroy()

    open fun onDestroy() {}

    override fun onCleared() {
        model.onDestroy()
    }
}
