/*
 * LoginActivity runs phone or email password login, a visitor login, and third-party login through
 * QQ, Facebook, LINE and WeChat. For the third-party paths, each SDK's token fields are copied
 * into a map and handed to viewModel.loginThirdParty under a provider name: "qq", "facebook",
 * "line" or "weixin". QQ, Facebook and LINE return their results through onActivityResult, while
 * WeChat's token JSON arrives later through onNewIntent. The Tencent instance and the Facebook
 * CallbackManager are created on first use and then reused. The saved area code decides the input
 * type of the account field in initData and the visibility of the area-code view in onResume.
 */
package com.valrevo.login

import com.alibaba.android.arouter.launcher.ARouter
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import auth.wechat.WechatToken
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.deepblu.deeprio.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.valrevo.databinding.ActivityLoginBinding
import auth.wechat.WechatLogin
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import util.PrefKeys
import ext.setOnClick
import ext.setVisible
import ext.showToast
import log.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * 登录界面
 *
 */

@AndroidEntryPoint
@Route(path = "/login/loginActivity")
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * Created by loginWithQQ on the first QQ attempt and reused after that; qqListener stores the
     * returned open id on it after a successful login.
     */
    var tencent: Tencent? = null

    /**
     * QQ登录 回调监听
     */
    private val qqListener: IUiListener = object : IUiListener {
        /**
         * 登录成功的回调
         *
         */
        override fun onComplete(response: Any) {
            // Each QQ field that is present is copied under the key name the view model receives
            // (openid becomes openId, access_token becomes accessToken, expires_in becomes
            // expireIn); absent fields are simply left out of the map.
            try {
                val jsonObject = response as JSONObject

                val map = HashMap<String, String>()

                // When openid is missing, openID becomes "" and that empty value is still passed
                // to setOpenId below.
                val openID = if (jsonObject.has("openid")) {
                    jsonObject.getString("openid").also { map["openId"] = it }
                } else {
                    ""
                }
                if (jsonObject.has("access_token")) {
                    jsonObject.getString("access_token").also { map["accessToken"] = it }
                }
                if (jsonObject.has("expires_in")) {
                    jsonObject.getString("expires_in").also { map["expireIn"] = it }
                }

                if (jsonObject.has("code")) {
                    jsonObject.getString("code").also { map["code"] = it }
                }
                if (jsonObject.has("ret")) {
                    jsonObject.getString("ret").also { map["ret"] = it }
                }
                // The login request goes to the view model before the open id is stored on the
                // Tencent instance.
                viewModel!!.loginThirdParty(this@LoginActivity, "qq", map)
                tencent!!.setOpenId(openID)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // Errors, cancellation and warnings from QQ give the user no feedback.
        override fun onError(uiError: UiError) {}
        override fun onCancel() {}
        override fun onWarning(warningCode: Int) {}
    }

    /**
     * Kept so that onDestroy can dismiss it; each tap on the third-party button builds a new
     * dialog and replaces this reference.
     */
    var loginDialog: AlertDialog? = null
    /**
     * Stays null until the first Facebook login, so a non-null value also shows that the callback
     * is already registered and registration happens only once.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * onActivityResult matches this code to pick out the LINE result; every other request code
     * goes to onContactNumberResult.
     */
    private val lineRequestCode = 1


    override fun initView() {


        // The phone or email text is trimmed but the password is not, so spaces in a password are
        // kept.
        viewBinding.loginActivityLogin.setOnClick {
            if (NetworkUtils.isConnected()) {
                viewModel!!.loginWithAccount(
                    this,
                    viewBinding.phoneActivityLogin.text.toString().trim(),
                    viewBinding.passwordActivityLogin.text.toString(),
                    viewBinding
                )
            } else {
                showToast(R.string.toast_network_error)
            }
        }
        viewBinding.thirdPartyLoginActivityLogin.setOnClick {
            // The two rows are looked up only after show(), because the dialog's layout is
            // inflated when the dialog is shown.
            loginDialog = AlertDialog.Builder(this).setView(R.layout.view_login_activity_pop_dialog).show()
            val facebook = loginDialog!!
                .findViewById<LinearLayout>(R.id.facebook_view_login_activity_pop_dialog)
            val line = loginDialog!!
                .findViewById<LinearLayout>(R.id.line_view_login_activity_pop_dialog)
            facebook.setOnClick {
                loginWithFacebook()
            }
            line.setOnClick {
                loginWithLine()
            }
        }

        // The icon's current drawable is compared with the invisible icon by constant state. For
        // example, if the invisible icon is showing, the text is masked and the icon changes to
        // the visible one; otherwise the text is revealed and the icon changes to invisible. In
        // both cases the cursor is moved back to the end.
        viewBinding.passwordIsvisibleActivityLogin.setOnClick {
            val state =
                viewBinding.passwordIsvisibleActivityLogin.drawable.constantState
            val invisibleState =
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.login_password_invisible
                )?.constantState
            if (state?.equals(invisibleState) == true) {
                viewBinding.passwordActivityLogin.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                viewBinding.passwordActivityLogin
                    .setSelection(viewBinding.passwordActivityLogin.text.length)
                viewBinding.passwordIsvisibleActivityLogin
                    .setImageResource(R.mipmap.login_password_visible)


            } else {
                viewBinding.passwordActivityLogin.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                viewBinding.passwordActivityLogin
                    .setSelection(viewBinding.passwordActivityLogin.text.length)
                viewBinding.passwordIsvisibleActivityLogin
                    .setImageResource(R.mipmap.login_password_invisible)
            }

        }

        viewBinding.registActivityLogin.setOnClick {
            ARouter.getInstance().build("/login/registerActivity").navigation(this)
        }

        viewBinding.forgetpasswordActivityLogin.setOnClick {
            // The forgot-password screen receives this activity's class name as last_activity.
            ARouter.getInstance().build("/login/forgetPasswordActivity")
                .withString("last_activity",javaClass.toString())
                .navigation(this)
        }

        // Tapping the password container only moves the cursor to the end of the text.
        viewBinding.passwordEditActivityLogin.setOnClickListener {
            viewBinding.passwordActivityLogin.setSelection(viewBinding.passwordActivityLogin.text.length)
        }

        viewBinding.qqActivityLogin.setOnClick {
            loginWithQQ()
        }

        viewBinding.wechatActivityLogin.setOnClick {
            loginWithWechat()
        }

        viewBinding.tvLoginByVisitor.setOnClick {
            // navigateToMain is passed as the callback, so leaving for the main screen depends on
            // the view model calling it.
            viewModel?.loginByVisitor {
                navigateToMain()
            }
        }

        // The visitor button shows only when isVisitorHidden returns false; if viewModel is null,
        // the comparison is false and the button is hidden.
        viewBinding.tvLoginByVisitor.setVisible(viewModel?.isVisitorHidden() == false)
    }

    override fun createViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(
            layoutInflater
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With the area code "86", the account field takes digits only, up to 11 characters, and
        // shows the phone hint; any other value gives an email-style text input with no length
        // filter set here.
        if (SPUtils.getInstance()
                .getString(PrefKeys.areaCodeKey(), "") == "86"
        ) {
            viewBinding.phoneActivityLogin.setInputType(InputType.TYPE_CLASS_NUMBER)
            viewBinding.phoneActivityLogin.setHint(R.string.login_activity_phone)
            val maxLength = 11
            viewBinding.phoneActivityLogin.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength)))
        } else {
            viewBinding.phoneActivityLogin.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            viewBinding.phoneActivityLogin.setHint(R.string.login_activity_email)
        }
        // The account and password saved earlier are prefilled, and a missing key gives an empty
        // field.
        viewBinding.phoneActivityLogin.setText(
            SPUtils.getInstance()
                .getString(PrefKeys.accountKey(), "")
        )
        viewBinding.passwordActivityLogin.setText(
            SPUtils.getInstance()
                .getString(PrefKeys.passwordKey(), "")
        )
    }

    /**
     * 初始化facebook登录回调
     */
    private fun initFacebookCallback() {
        // 回调接口
        callbackManager = CallbackManager.Factory.create()
        // One callback is registered with the LoginManager singleton; it receives the result only
        // after callbackManager.onActivityResult forwards it.
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    val map = HashMap<String, String>()
                    map["accessToken"] = loginResult.accessToken.token
                    // openId holds the Facebook app id string resource, while the user's own id is
                    // sent separately as userId.
                    map["openId"] = getString(R.string.facebook_app_id)
                    map["userId"] = loginResult.accessToken.userId
                    viewModel!!.loginThirdParty(
                        this@LoginActivity,
                        "facebook",
                        map
                    )
                }

                override fun onCancel() {
                    Logger.info("Facebook Login onCancel()")
                }

                override fun onError(e: FacebookException) {
                    Logger.error(e)
                }
            })
    }

    /**
     * 导向到主界面
     *
     */
    private fun navigateToMain() {
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to this
        // screen; is_login is passed as false.
        ARouter.getInstance().build("/main/activity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withBoolean("is_login", false)
            .navigation(this)
        finish()
    }

    /**
     * 通过facebook登录
     *
     */
    private fun loginWithFacebook() {
        if (!NetworkUtils.isConnected()) {
            showToast(R.string.toast_network_error)
            return
        }

        // The Facebook callback is registered lazily, just before the first login request.
        if (callbackManager == null) {
            initFacebookCallback()
        }

        LoginManager.getInstance().logInWithReadPermissions(
            this@LoginActivity,
            listOf("public_profile")
        )
    }

    /**
     * 通过line登录
     *
     */
    private fun loginWithLine() {
        if (!NetworkUtils.isConnected()) {
            showToast(R.string.toast_network_error)
            return
        }
        // The login intent carries the LINE channel id and asks only for the PROFILE scope; the
        // result comes back under lineRequestCode.
        val loginIntent = LineLoginApi.getLoginIntent(
            applicationContext,
            getString(R.string.line_channel_id),
            LineAuthenticationParams.Builder()
                .scopes(listOf(Scope.PROFILE))
                .build()
        )
        startActivityForResult(loginIntent, lineRequestCode)
    }

    /**
     * 通过QQ登录
     *
     */
    private fun loginWithQQ() {
        if (!NetworkUtils.isConnected()) {
            showToast(R.string.toast_network_error)
            return
        }
        if (tencent == null) {
            tencent = Tencent.createInstance(getString(R.string.qq_app_id), applicationContext)
        }
        // Requests the "all" scope, and the result is delivered to qqListener through
        // Tencent.handleResultData in onActivityResult.
        tencent!!.login(this, "all", qqListener)
    }

    /**
     * 通过微信登录: the token comes back through onNewIntent.
     *
     */
    private fun loginWithWechat() {
        if (!NetworkUtils.isConnected()) {
            showToast(R.string.toast_network_error)
            return
        }
        WechatLogin.login(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every activity result is offered to the QQ handler and, once it exists, to the Facebook
        // callback manager, whatever the request code.
        Tencent.handleResultData(data, qqListener)

        callbackManager?.onActivityResult(requestCode, resultCode, data)

        if (requestCode == lineRequestCode) {
            val loginResult = LineLoginApi.getLoginResultFromIntent(data)
            when (loginResult.responseCode) {
                LineApiResponseCode.SUCCESS -> {
                    // On success the credential's token string is sent, and the LINE channel id is
                    // used as openId.
                    val accessToken = loginResult.lineCredential!!.accessToken.tokenString
                    val map = HashMap<String, String>()
                    map["accessToken"] = accessToken
                    map["openId"] = getString(R.string.line_channel_id)
                    viewModel!!.loginThirdParty(this, "line", map)
                    Log.d("line", loginResult.responseCode.toString())
                }
                LineApiResponseCode.CANCEL ->
                    // Login canceled by user.
                    Log.d("line", loginResult.errorData.toString())
                else -> Log.d("line", loginResult.errorData.toString())
            }
        } else {
            // Every result whose code is not the LINE code is passed to the view model for
            // contact-number handling.
            viewModel?.onContactNumberResult(this, requestCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the third-party dialog's window from outliving the activity.
        loginDialog?.dismiss()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The WeChat token JSON arrives as this extra; a missing or empty extra means the intent
        // does not belong to WeChat login and is ignored.
        val wechatTokenJson = intent!!.getStringExtra(PrefKeys.wechatTokenExtra)
        if (wechatTokenJson == null || wechatTokenJson.isEmpty()) {
            return
        }
        val jsonObject = JSONObject(wechatTokenJson)

        // Each field that is absent becomes "", so a partial response still produces a token.
        val accessToken = if (jsonObject.has("access_token")) {
            jsonObject.getString("access_token")
        } else {
            ""
        }

        val expiresIn = if (jsonObject.has("expires_in")) {
            jsonObject.getString("expires_in")
        } else {
            ""
        }

        val openid = if (jsonObject.has("openid")) {
            jsonObject.getString("openid")
        } else {
            ""
        }

        val refreshToken = if (jsonObject.has("refresh_token")) {
            jsonObject.getString("refresh_token")
        } else {
            ""
        }

        val scope = if (jsonObject.has("scope")) {
            jsonObject.getString("scope")
        } else {
            ""
        }

        val unionId = if (jsonObject.has("unionid")) {
            jsonObject.getString("unionid")
        } else {
            ""
        }

        // A JSON object in which all six fields are missing or empty sends no login request.
        if (openid == "" && accessToken == "" && expiresIn == "" && refreshToken == "" && scope == "" && unionId == ""
        ) {
            return
        }
        // expires_in is parsed as an Int, so "7200" becomes 7200, while "" or any non-numeric text
        // becomes 0.
        val wechatToken =
            WechatToken(openid, accessToken, expiresIn.toIntOrNull() ?: 0, refreshToken, scope, unionId)

        // Unlike the other providers, this map holds Any, so expiresIn is sent as an Int rather
        // than a string.
        val map = HashMap<String, Any>()
        map["openId"] = wechatToken.openId
        map["accessToken"] = wechatToken.accessToken
        map["expiresIn"] = wechatToken.expiresIn
        map["refreshToken"] = wechatToken.refreshToken
        map["scope"] = wechatToken.scope
        map["unionId"] = wechatToken.unionId
        viewModel!!.loginThirdParty(this, "weixin", map)
    }

    override fun isCustomStatusBar(): Boolean {
        return true
    }


    override fun onResume() {
        super.onResume()
        // The preference is read again on every resume, so a change to the area code made on
        // another screen shows here. With "86" the view is INVISIBLE, which hides it but keeps its
        // layout space.
        if (SPUtils.getInstance()
                .getString(PrefKeys.areaCodeKey(), "") == "86"
        ) {
            viewBinding.areaCodeActivityLogin.visibility = View.INVISIBLE
        } else {
            viewBinding.areaCodeActivityLogin.visibility = View.VISIBLE
        }
    }
}
