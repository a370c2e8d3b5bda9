/*
 * Stands in for Tencent's QQ Connect SDK (com.tencent.tauth: Tencent, IUiListener, UiError): the
 * sign-in service, which answers login with the openid and token of a local account (the
 * "social.account" setting, "local" by default), as QQ does once the user has signed in.
 */
package com.tencent.tauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class UiError(val errorCode: Int, val errorMessage: String?, val errorDetail: String?)

interface IUiListener {
    fun onComplete(response: Any)
    fun onError(uiError: UiError)
    fun onCancel()
    fun onWarning(warningCode: Int)
}
