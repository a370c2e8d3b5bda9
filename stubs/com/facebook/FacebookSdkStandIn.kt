/*
 * Stands in for the Facebook Login SDK (com.facebook: CallbackManager, FacebookCallback,
 * FacebookException, AccessToken, login.LoginManager, login.LoginResult): the sign-in service,
 * which hands back a token for a local account (the "social.account" setting, "local" by default)
 * to the callback registered, as the SDK does once the user has signed in.
 */
package com.facebook

import android.content.Intent

class FacebookException(message: String?) : RuntimeException(message)

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

class AccessToken(val token: String, val userId: String)

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
        }
    }
}
