/*
 * Drives the screen that links a third-party sign-in to an account identified by email or phone.
 * validateAndBind checks the form fields and then calls thirdPartyBinding, which posts them to
 * BindAccountModel. On success it either sends the user to a contact-number screen or calls
 * completeLogin, which fills UserSession and picks the next screen. getVerifyCodeClick requests a
 * code and starts a one-second Timer countdown, published through countdownText; onDestroy stops
 * that timer.
 */
package com.valrevo.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.deepblu.deeprio.R
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.valrevo.databinding.ActivityBindAccountBinding
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.login.http.BindAccountModel
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import ext.showError
import ext.showToast
import org.json.JSONObject
import util.PrefKeys
import com.alibaba.android.arouter.launcher.ARouter
import user.session.UserSession
import util.GsonUtils2
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * 绑定第三方
 */
class BindAccountViewModel @Inject constructor(
    val app: Application,
    model: BindAccountModel
) : BaseViewModel<BindAccountModel>(app, model) {

    /**
     * Set from the form in thirdPartyBinding; password is what completeLogin later writes to
     * SPUtils.
     */
    private var username: String? = null
    private var password: String? = null
    /**
     * Assigned only when a bind response carries a non-empty access_token; while it is null,
     * completeLogin does nothing.
     */
    var loginResult: LoginResultDataEnty? = null
    private var countdownTimer: Timer? = null
    /**
     * Receives the remaining seconds as text via postValue, because the timer updates it from a
     * background thread.
     */
    val countdownText by lazy { MutableLiveData<String>() }
    /**
     * Shared between the request callback and the timer thread; it counts down from 60 and is put
     * back to 60 once it reaches 0.
     */
    var countdownSeconds = 60

    /**
     * 申请验证码
     */
    fun getVerifyCodeClick(mActivity: Activity, mActivityBindAccountBinding: ActivityBindAccountBinding,
        registerBinding: Int) {
        // An empty email field only marks the field with an error; no request is sent.
        if (TextUtils.isEmpty(mActivityBindAccountBinding.emailEdit.text)) {
            mActivityBindAccountBinding.emailEdit.showError()
            return
        }

        launchRequest(isShowDialog = true, {
            val res = model.sendVerifyCode(mActivityBindAccountBinding.emailEdit.text.toString(), "5")
            // The countdown starts only on code 200; any other code shows nothing and leaves the
            // countdown idle.
            if (res.code == 200) {
                // Posts "60" first, but the timer's first run happens at once, so the label moves
                // to "59" almost immediately.
                countdownText.postValue(countdownSeconds.toString())
                startCountdown()
            }
        }, {
            // ApiException shows its own message, falling back to the network-error string when
            // the message is null.
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToast(R.string.toast_network_error)
            }
        })
    }

    /**
     * Copies the login result into UserSession, stores the account name and password, marks the
     * login type "APP", then routes by profile state.
     */
    fun completeLogin(activity: Activity) {
        if (loginResult != null) {
            UserSession.loginResult = loginResult
            UserSession.accessToken = loginResult!!.access_token
            UserSession.userId = loginResult!!.id
            SPUtils.getInstance().put(PrefKeys.accountKey(), loginResult!!.username)
            SPUtils.getInstance().put(PrefKeys.passwordKey(), password)
            UserSession.loginType = "APP"
            // A completed profile opens the main screen with NEW_TASK and CLEAR_TASK, so the back
            // stack is dropped; otherwise the nickname screen is opened on top.
            if (loginResult!!.isCompletedProfile) {
                ARouter.getInstance().build("/main/activity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .withBoolean("is_login", false)
                    .navigation(activity)
            } else {
                ARouter.getInstance().build("/login/nicknameActivity").navigation(activity)
            }
        }
    }

    /**
     * 取消倒计时
     */
    private fun cancelCountdown() {
        countdownTimer?.cancel()
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown() {
        // Cancels any running timer first, so repeated requests never run two timers that both
        // decrement countdownSeconds.
        countdownTimer?.cancel()
        // A non-daemon Timer runs the task with no delay and then every 1000 ms.
        countdownTimer = Timer("", false).apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Trace: starting at 60, sixty runs post "59" down to "0". The next run
                    // cancels the timer and resets the count to 60 without posting, so the label
                    // keeps showing "0".
                    if (countdownSeconds <= 0) {
                        cancelCountdown()
                        countdownSeconds = 60
                    } else {
                        countdownSeconds--
                        countdownText.postValue(countdownSeconds.toString())
                    }
                }
            }, 0, 1000)
        }
    }

    /**
     * 第三方数据绑定
     */
    fun thirdPartyBinding(mActivity: Activity, mActivityBindAccountBinding: ActivityBindAccountBinding,
        registerBinding: Int, source: String, uuid: String, ) {
        // Form values are read when the call is made; the request sends empty strings in place of
        // null.
        username = mActivityBindAccountBinding.emailEdit.text.toString()
        password = mActivityBindAccountBinding.passwordEdit.text.toString()
        val securityCode = mActivityBindAccountBinding.securityCodeEdit.text.toString()

        val params = HashMap<String, Any>()
        params["registerBinding"] = registerBinding
        params["source"] = source
        params["password"] = password ?: ""
        params["username"] = username ?: ""
        params["uuid"] = uuid
        params["verifyCode"] = securityCode

        launchRequest(isShowDialog = true, {
            val res = model.bindThirdParty(params)
            if (res.code == 200) {
                val subJson = res.data
                // The untyped data is cast to Gson's LinkedTreeMap and wrapped in a JSONObject so
                // its keys can be checked before it is mapped to LoginResultDataEnty.
                val jsonObject = JSONObject(subJson as LinkedTreeMap<String, *>)
                if (jsonObject.has("access_token")) {
                    if (jsonObject.getString("access_token") != null) {
                        val accessToken = jsonObject.getString("access_token")
                        if (accessToken != "") {
                            // The map is turned back into JSON text so Gson can parse it into the
                            // typed result.
                            loginResult = Gson().fromJson(
                                jsonObject.toString(),
                                LoginResultDataEnty::class.java
                            )
                            // The contact-number check runs only when GsonUtils2.isLoggedOut()
                            // returns true; otherwise login completes directly.
                            if (GsonUtils2.isLoggedOut()) {
                                UserSession.accessToken = loginResult?.access_token ?: ""
                                val userId = loginResult?.id ?: 0L
                                if (!UserSession.isSkipBindContactNumber(userId)) {
                                    val phone = loginResult?.phone
                                    val fixedPhone = loginResult?.fixedPhone
                                    if (phone.isNullOrEmpty() && fixedPhone.isNullOrEmpty()) {
                                        // With both phone and fixedPhone empty, the contact-number
                                        // screen opens for result 4097. The return skips
                                        // completeLogin, so only accessToken has been written to
                                        // UserSession.
                                        ARouter.getInstance()
                                            .build("/bind_contact_number/activity")
                                            .withLong("user_id", userId)
                                            .navigation(
                                                mActivity,
                                                4097
                                            )
                                        return@launchRequest
                                    }
                                }
                            }
                            completeLogin(mActivity)
                        } else {
                            mActivity.showToast("data exception")
                        }
                    } else {
                        mActivity.showToast("data exception")
                    }
                } else {
                    mActivity.showToast("data exception")
                }
            } else {
                // Non-200 codes show the server's message text.
                mActivity.showToast(res.message.toString())
            }
        }, {
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToast(R.string.toast_network_error)
            }
        })
    }

    /**
     * 校验账号密码是否合法
     */
    fun validateAndBind(mActivity: Activity, mActivityBindAccountBinding: ActivityBindAccountBinding,
        registerBinding: Int, source: String, uuid: String, ) {
        // Checks run in a fixed order (account, code, password). The first failure marks its
        // field, shows a toast and stops.
        val input = mActivityBindAccountBinding.emailEdit.text.toString()
        val password = mActivityBindAccountBinding.passwordEdit.text.toString()
        val securityCode = mActivityBindAccountBinding.securityCodeEdit.text.toString()
        val areaCode = SPUtils.getInstance().getString(PrefKeys.areaCodeKey(), "")
        // With area code "86" the input must be an exact mobile number; any other stored value,
        // including the "" default, requires an email.
        if (areaCode == "86") {
            if (TextUtils.isEmpty(input) || !RegexUtils.isMobileExact(input)) {
                mActivityBindAccountBinding.emailEdit.showError()

                mActivity.showToast(R.string.register_username_null)
                return
            }
        } else {
            if (TextUtils.isEmpty(input) || !RegexUtils.isEmail(input)) {
                mActivityBindAccountBinding.emailEdit.showError()
                mActivity.showToast(R.string.register_username_null)
                return
            }
        }
        // Example: "123" fails (length 3 < 4), while "1234" passes.
        if (TextUtils.isEmpty(securityCode) || securityCode.length < 4) {
            mActivityBindAccountBinding.securityCodeEdit.showError()
            mActivity.showToast(R.string.register_security_code_null)
            return
        }
        // The password needs at least 5 characters; "abcd" is rejected.
        if (TextUtils.isEmpty(password) || password.length < 5) {
            mActivityBindAccountBinding.passwordEdit.showError()
            mActivity.showToast(R.string.register_password_null)
            return
        }
        thirdPartyBinding(mActivity, mActivityBindAccountBinding, registerBinding, source, uuid, )
    }

    /**
     * Cancels the timer before the base cleanup so the timer thread stops posting into
     * countdownText.
     */
    override fun onDestroy() {
        cancelCountdown()
        super.onDestroy()
    }
}
