package com.valrevo.appset

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.api.ApiService
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel
import user.session.UserSession
import javax.inject.Inject

/**
 * The app settings' view model: the login state and logging out, and the web pages: FAQ,
 * troubleshooting and the agreements.
 */
class AppSetViewModel @Inject constructor(
    application: Application,
    model: BaseModel
) : BaseViewModel<BaseModel>(application, model) {

    private val apiService by lazy { model.createService(ApiService::class.java) }

    /** true while a user is logged in, false once none is (a guest, or logged out). */
    fun settingToggled(): LiveData<Boolean> = UserSession.userLiveData.map { it != null }

    /** Logs the user out: the watch is let go and the app is a guest's again. */
    fun logout() {
        DeviceManager.getInstance(getApplication()).disconnect()
        UserSession.logout()
    }

    /** Opens the FAQ page, whose address the server gives. */
    fun openFaq() = launchRequest(true) { openWeb(R.string.mine_faq, apiService.getFaq().data) }

    /** Opens the troubleshooting page (the connection tutorial), whose address the server gives. */
    fun openTroubleshooting() = launchRequest(true) {
        openWeb(R.string.mine_troubleshooting, apiService.getConnectionTutorial().data)
    }

    /** Opens the user agreement, whose address the server gives. */
    fun openAgreement() = launchRequest(true) {
        openWeb(R.string.app_set_agreement, apiService.getPrivacyAgreementAgreement().data)
    }

    /** Opens the privacy policy, whose address the server gives. */
    fun openPrivacy() = launchRequest(true) {
        openWeb(R.string.app_set_privacy_policy, apiService.getPrivacyAgreementPrivacy().data)
    }

    private fun openWeb(@StringRes title: Int, url: String?) {
        val app = getApplication<Application>()
        ARouter.getInstance().build("/web/activity")
            .withString("web_title", app.getString(title))
            .withString("web_url", url)
            .navigation(app)
    }
}
