/*
 * Stands in for the Facebook Login SDK's LoginManager and LoginResult (see FacebookSdkStandIn.kt).
 */
package com.facebook.login

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {
    private var callback: FacebookCallback<LoginResult>? = null

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
    }

    /** Signs the local account in and answers the registered callback on the main thread. */
    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>) {
        val account = System.getProperty("social.account", "local")
        Handler(Looper.getMainLooper()).post {
            callback?.onSuccess(LoginResult(AccessToken("facebook-token-$account", "facebook-user-$account")))
        }
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
