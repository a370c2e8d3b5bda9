package com.valrevo.appset

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.api.ApiService
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel
import user.session.UserSession
import javax.inject.Inject

/**
 * The app settings' view model, with what the Mine page uses of it: the login state and the FAQ
 * and troubleshooting pages.
 */
class AppSetViewModel @Inject constructor(
    application: Application,
    model: BaseModel
) : BaseViewModel<BaseModel>(application, model) {

    private val apiService by lazy { model.createService(ApiService::class.java) }

    /** true while a user is logged in, false once none is (a guest, or logged out). */
    fun settingToggled(): LiveData<Boolean> = UserSession.userLiveData.map { it != null }

    /** Opens the FAQ page, whose address the server gives. */
    fun openFaq() = launchRequest(true) { openWeb(R.string.mine_faq, apiService.getFaq().data) }

    /** Opens the troubleshooting page (the connection tutorial), whose address the server gives. */
    fun openTroubleshooting() = launchRequest(true) {
        openWeb(R.string.mine_troubleshooting, apiService.getConnectionTutorial().data)
    }

    private fun openWeb(@StringRes title: Int, url: String?) {
        val app = getApplication<Application>()
        ARouter.getInstance().build("/web/activity")
            .withString("web_title", app.getString(title))
            .withString("web_url", url)
            .navigation(app)
    }
}
