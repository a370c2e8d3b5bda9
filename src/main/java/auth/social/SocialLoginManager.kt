/*
 * Starts Facebook, Line, Google and QQ sign-in from an activity and hands each provider's result
 * to the caller as a string map plus a provider label ("facebook", "line", "google" or "qq"). Each
 * login method saves its callback in a field of this instance. Line and Google also save the id
 * they read from resources. Facebook, Line and Google results come back through the activity's
 * onActivityResult, so handleActivityResult must be called on the same instance that started the
 * login. QQ results go to this instance's own listener.
 */
package auth.social

import android.app.Activity
import android.content.Intent
import com.deepblu.deeprio.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import log.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * SocialLoginManager
 * 负责 Facebook / Google / Line / QQ 登录逻辑。
 * 页面调用 [loginWithFacebook]、[loginWithLine]，并在 onActivityResult 中调用 [handleActivityResult]。
 * 登录结果通过回调回传。
 */
class SocialLoginManager {

    // ── Facebook ──────────────────────────────────────────

    private var facebookCallback: CallbackManager? = null

    /**
     * The callback manager is created and registered only on the first call. Later calls reuse it,
     * so the success handler keeps the activity and callback captured by that first call.
     */
    fun loginWithFacebook(activity: Activity, callback: (Map<String, String>, String) -> Unit) {
        if (facebookCallback == null) {
            facebookCallback = CallbackManager.Factory.create()
            LoginManager.getInstance().registerCallback(facebookCallback, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // openId holds the facebook_app_id string resource, not a user value; the
                    // user's id goes under userId.
                    val params = mapOf(
                        "accessToken" to loginResult.accessToken.token,
                        "openId"      to activity.getString(R.string.facebook_app_id),
                        "userId"      to loginResult.accessToken.userId,
                    )
                    callback.invoke(params, "facebook")
                }

                // Cancel and error only log; the caller's callback is not invoked.
                override fun onCancel() { Logger.info("Facebook Login onCancel()") }

                override fun onError(exception: FacebookException) {Logger.error(exception)}
            })
        }
        // Only public_profile is requested. The outcome arrives in onActivityResult and reaches
        // the registered handler once it is forwarded through handleActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile"))
    }

    // ── Line ──────────────────────────────────────────────

    companion object {
        /**
         * handleActivityResult matches results by these request codes, so other requests from the
         * same activity need different codes.
         */
        const val LINE_REQUEST_CODE = 4100
        const val GOOGLE_REQUEST_CODE = 4101
    }

    private var lineCallback: ((Map<String, String>, String) -> Unit)? = null
    /**
     * Reported as openId in the Line result; it stays empty until loginWithLine has run on this
     * instance.
     */
    private var lineChannelId = ""

    fun loginWithLine(activity: Activity, callback: (Map<String, String>, String) -> Unit) {
        lineCallback = callback
        // The channel id is the line_channel_id setting.
        lineChannelId = activity.getString(R.string.line_channel_id)
        val loginIntent: Intent = LineLoginApi.getLoginIntent(
            activity.applicationContext,
            lineChannelId,
            LineAuthenticationParams.Builder().scopes(listOf(Scope.PROFILE)).build(),
        )
        activity.startActivityForResult(loginIntent, LINE_REQUEST_CODE)
    }

    /**
     * Every result goes to the Facebook manager first, if a Facebook login was ever started. The
     * Google and Line request codes are checked next, and a result with any other code gets no
     * further handling here.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        facebookCallback?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOOGLE_REQUEST_CODE) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // As with Facebook, openId holds the app's client id; a cancel only logs.
            if (task.isSuccessful) googleCallback?.invoke(mapOf("accessToken" to task.result.idToken.orEmpty(), "openId" to googleClientId), "google")
            else Logger.info("Google login: ${task.exception}")
        }
        if (requestCode == LINE_REQUEST_CODE) {
            val result = LineLoginApi.getLoginResultFromIntent(data)
            when (result.responseCode) {
                LineApiResponseCode.SUCCESS -> {
                    val accessToken = result.lineCredential!!.accessToken.tokenString
                    // The map is a HashMap, passed on through the Map-typed callback.
                    val params = hashMapOf(
                        "accessToken" to accessToken,
                        "openId"      to lineChannelId,
                    )
                    lineCallback?.invoke(params, "line")
                    Logger.info("Line login success")
                }
                // Cancel and every other failure code only log the error data; lineCallback is not
                // called.
                LineApiResponseCode.CANCEL -> {
                    Logger.info(result.errorData.toString())
                }
                else -> {
                    Logger.info(result.errorData.toString())
                }
            }
        }
    }

    // ── Google ────────────────────────────────────────────

    private var googleCallback: ((Map<String, String>, String) -> Unit)? = null
    /**
     * Sent as openId in the Google result; it is empty until loginWithGoogle runs.
     */
    private var googleClientId = ""

    /** Signs in with the phone's Google account, asking an id token for the app's server (google_client_id). */
    fun loginWithGoogle(activity: Activity, callback: (Map<String, String>, String) -> Unit) {
        googleCallback = callback
        googleClientId = activity.getString(R.string.google_client_id)
        // requestIdToken makes the sign-in result carry an id token. handleActivityResult passes
        // it on as accessToken, or an empty string if it is null.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(googleClientId).build()
        activity.startActivityForResult(GoogleSignIn.getClient(activity, options).signInIntent, GOOGLE_REQUEST_CODE)
    }

    // ── QQ ────────────────────────────────────────────────

    var tencent: Tencent? = null
    private var qqCallback: ((Map<String, String>, String) -> Unit)? = null

    fun loginWithQQ(activity: Activity, callback: (Map<String, String>, String) -> Unit) {
        qqCallback = callback
        // One Tencent instance is built from the qq_app_id resource and reused by later logins.
        if (tencent == null) tencent = Tencent.createInstance(activity.getString(R.string.qq_app_id), activity.applicationContext)
        tencent!!.login(activity, "all", qqUiCallback)
    }

    /**
     * One listener serves every QQ login. It reads qqCallback when a result arrives, so the
     * callback from the latest loginWithQQ call receives it.
     */
    private val qqUiCallback = object : IUiListener {
        override fun onComplete(resp: Any) {
            try {
                val json = resp as JSONObject
                val params = HashMap<String, String>()
                var openId = ""
                // Each key is copied only if present. With no "openid", the map has no openId
                // entry and tencent.openId is set to an empty string.
                if (json.has("openid")) { openId = json.getString("openid"); params["openId"] = openId }
                if (json.has("access_token")) params["accessToken"] = json.getString("access_token")
                if (json.has("expires_in"))   params["expireIn"]    = json.getString("expires_in")
                if (json.has("code"))         params["code"]        = json.getString("code")
                if (json.has("ret"))          params["ret"]         = json.getString("ret")
                tencent!!.openId = openId
                qqCallback?.invoke(params, "qq")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Errors, cancels and warnings are ignored; the caller hears nothing.
        override fun onError(uiError: UiError) {}
        override fun onCancel() {}
        override fun onWarning(warning: Int) {}
    }
}
