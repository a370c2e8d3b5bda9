package com.valrevo.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityLoginBinding
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.login.http.LoginModel
import com.valrevo.mvvm.base.BaseViewModel
import ext.showError
import ext.showToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import user.session.UserSession
import util.GsonUtils2
import util.PrefKeys
import javax.inject.Inject

/**
 * Signs a user in (account and password, visitor, third party), registers and resets passwords
 * with a verify code, and goes on from a login: to the contact number it asks for, else in.
 */
open class LoginViewModel @Inject constructor(application: Application, model: LoginModel) :
    BaseViewModel<LoginModel>(application, model) {

    private var loginResult: LoginResultDataEnty? = null
    private var password: String? = null
    private var countdown: Job? = null

    /** The seconds until a new verify code may be asked for; 0 when it may. */
    val codeCountdown = MutableLiveData(0)

    /** The region's dialling code the user picked ("" before one is). */
    val areaCode: String get() = SPUtils.getInstance().getString(PrefKeys.areaCodeKey(), "")

    fun loginResultData() = loginResult

    /** A visitor who opens the login screen to sign in is not offered to visit again. */
    fun isVisitorHidden() = UserSession.loginType == UserSession.VISITOR_TYPE && UserSession.accessToken.isNotEmpty()

    fun loginWithAccount(activity: Activity, user: String, pwd: String, binding: ActivityLoginBinding) {
        if (!checkAccount(user, binding.phoneActivityLogin) || !checkPassword(pwd, binding.passwordActivityLogin, 1)) return
        login(activity, user, pwd)
    }

    fun login(activity: Activity, user: String, pwd: String) = launchRequest(true) {
        password = pwd
        onLoggedIn(activity, model.login(user, pwd))
    }

    /** A phone number where the region is China (86), else an e-mail address. */
    fun checkAccount(account: String, field: EditText): Boolean {
        val valid = if (areaCode == "86") RegexUtils.isMobileExact(account) else RegexUtils.isEmail(account)
        if (!valid) {
            field.showError()
            getApplication<Application>().showToast(R.string.register_username_null)
        }
        return valid
    }

    fun checkPassword(pwd: String, field: EditText, minLength: Int = 6): Boolean {
        if (pwd.length >= minLength) return true
        field.showError()
        getApplication<Application>().showToast(R.string.register_password_null)
        return false
    }

    fun loginByVisitor(onLoggedIn: () -> Unit) = launchRequest(true) {
        val token = model.visitorToken()
        UserSession.logout()
        UserSession.accessToken = token
        // what the guest records on this phone is kept under an id no account has (one is offered it later)
        UserSession.userId = UserSession.GUEST_ID
        onLoggedIn()
    }

    /** Signs in with a provider's token; one bound to no account yet goes to be bound to one. */
    fun loginThirdParty(activity: Activity, source: String, param: Map<String, Any>) = launchRequest(true) {
        val data = model.authTokenLogin(param, source, areaCode)
        val result = GsonUtils2.instance.fromJson(GsonUtils2.instance.toJson(data), LoginResultDataEnty::class.java)
        if (result.access_token.isNotEmpty()) {
            onLoggedIn(activity, result)
        } else {
            ARouter.getInstance().build("/login_regist/bindAccount/activity")
                .withString("source", source)
                .withString("uuid", (data as Map<*, *>)["uuid"].toString())
                .navigation(activity)
        }
    }

    /** Sends a verify code to the account (a phone number or e-mail address) and counts a minute down. */
    fun sendVerifyCode(account: String, checkType: String) = launchRequest(true) {
        model.sendVerifyCode(account, checkType)
        countdown?.cancel()
        countdown = viewModelScope.launch {
            for (seconds in 60 downTo 0) {
                codeCountdown.value = seconds
                if (seconds > 0) delay(1000)
            }
        }
    }

    fun checkVerifyCode(account: String, code: String, onChecked: () -> Unit) = launchRequest(true) {
        model.compareVerifyCode(account, code)
        onChecked()
    }

    fun register(activity: Activity, account: String, pwd: String, code: String) = launchRequest(true) {
        password = pwd
        onLoggedIn(activity, model.register(account, pwd, areaCode, code))
    }

    fun resetPassword(account: String, pwd: String, code: String, onReset: () -> Unit) = launchRequest(true) {
        model.resetPassword(account, pwd, code)
        SPUtils.getInstance().remove(PrefKeys.passwordKey())
        onReset()
    }

    /** Keeps the account the server answered, then asks for a contact number if it has none, else saves it and goes in. */
    fun onLoggedIn(activity: Activity, result: LoginResultDataEnty) {
        loginResult = result
        if (!UserSession.isSkipBindContactNumber(result.id) && result.phone.isNullOrEmpty() && result.fixedPhone.isNullOrEmpty()) {
            // The contact number is saved with the account's token.
            UserSession.accessToken = result.access_token
            ARouter.getInstance().build("/bind_contact_number/activity")
                .withLong("user_id", result.id)
                .withBoolean("back_login", true)
                .navigation(activity, 4097)
        } else {
            saveLoginInfo(activity)
        }
    }

    /** The contact-number screen (request 4097) answered: the number given goes with the account, which is signed in. */
    fun onContactNumberResult(activity: Activity, requestCode: Int, data: Intent?) {
        if (requestCode != 4097 || data == null) return
        data.getStringExtra("phone_number")?.let { loginResult?.phone = it }
        data.getStringExtra("fixed_telephone")?.let { loginResult?.fixedPhone = it }
        saveLoginInfo(activity)
    }

    /** Signs the account in for good and goes on: to the profile wizard if it is not complete, else to the main screen. */
    fun saveLoginInfo(activity: Activity) {
        val result = loginResult ?: return
        UserSession.loginResult = result
        UserSession.accessToken = result.access_token
        UserSession.userId = result.id
        UserSession.loginType = "APP"
        SPUtils.getInstance().put(PrefKeys.accountKey(), result.username)
        password?.let { SPUtils.getInstance().put(PrefKeys.passwordKey(), it) }
        if (result.isCompletedProfile) {
            ARouter.getInstance().build("/main/activity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("is_login", false)
                .navigation(activity)
        } else {
            ARouter.getInstance().build("/login/nicknameActivity").navigation(activity)
        }
        activity.finish()
    }
}
