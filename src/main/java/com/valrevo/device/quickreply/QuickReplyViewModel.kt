package com.valrevo.device.quickreply

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.deepblu.deeprio.R
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.quickreply.bean.QuickReply
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import ext.showToast
import javax.inject.Inject

/**
 * The replies the watch offers to a call or message: kept with the watch's settings, each change
 * sent to the watch whole (numbered in order) and kept once the watch took it.
 */
class QuickReplyViewModel @Inject constructor(
    application: Application,
    model: DeviceStateModel,
    private val localConfigModel: LocalConfigModel,
) : BaseViewModel<DeviceStateModel>(application, model) {

    val replies = MutableLiveData<List<QuickReply>>()

    init {
        launchRequest { replies.value = localConfigModel.currentConfig().quickReplies.orEmpty() }
    }

    fun addReply(content: String) = send(replies.value.orEmpty().map { it.msgContent } + content)

    fun deleteReply(reply: QuickReply) = send(replies.value.orEmpty().filter { it != reply }.map { it.msgContent })

    private fun send(contents: List<String>) {
        val list = contents.mapIndexed { index, content -> QuickReply(index, content) }
        DeviceManager.getInstance(getApplication()).syncQuickReplies(list) { ok ->
            if (ok) {
                replies.postValue(list)
                launchRequest { localConfigModel.update { quickReplies = list } }
            } else {
                getApplication<Application>().showToast(R.string.toast_set_error)
            }
        }
    }
}
