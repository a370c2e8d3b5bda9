package com.valrevo.mvvm.base

import android.app.Application
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A view model that needs no model of its own beyond the plain BaseModel.
 */
open class DataViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel<BaseModel>(application, model) {

    /**
     * Runs block in the view model's scope, with the loading dialog while it runs when
     * isShowDialog is set. A failure goes to onError; so does a cancel, as the cause it was
     * cancelled with (or the cancel itself when it has none).
     */
    fun launchTask(isShowDialog: Boolean, block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit): Job =
        viewModelScope.launch {
            if (isShowDialog) showLoading(true)
            try {
                block()
            } catch (e: CancellationException) {
                onError(e.cause ?: e)
            } catch (e: Throwable) {
                onError(e)
            } finally {
                if (isShowDialog) showLoading(false)
            }
        }

    /** Shows the page's state (statusEvent): 1 loaded, 3 failed. */
    fun showPageState(state: Int, post: Boolean) = sendEvent(state, post)
}
