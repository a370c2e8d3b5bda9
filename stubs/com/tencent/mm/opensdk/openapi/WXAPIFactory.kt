/*
 * Stands in for WeChat's OpenSDK (com.tencent.mm.opensdk: WXAPIFactory, IWXAPI, SendAuth.Req) and
 * the WeChat app behind it, a sign-in service: sendReq signs in a local account (the
 * "social.account" setting, "local" by default) and hands its token JSON to the activity that
 * asked, under the extra "wechat_token", as WeChat and the app's entry activity do (onNewIntent).
 */
package com.tencent.mm.opensdk.openapi

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.json.JSONObject

interface IWXAPI {
    val isWXAppInstalled: Boolean
    fun registerApp(appId: String): Boolean
    fun sendReq(req: BaseReq): Boolean
}

object WXAPIFactory {
    @JvmStatic
    fun createWXAPI(context: Context, appId: String, checkSignature: Boolean): IWXAPI = object : IWXAPI {
        override val isWXAppInstalled = true

        override fun registerApp(appId: String) = true

        override fun sendReq(req: BaseReq): Boolean {
            val activity = context as? Activity ?: return false
            if (req !is SendAuth.Req) return false
            val account = System.getProperty("social.account", "local")
            val token = JSONObject().put("openid", "wx-openid-$account").put("access_token", "wx-token-$account")
                .put("expires_in", "7200").put("refresh_token", "wx-refresh-$account").put("scope", req.scope)
                .put("unionid", "wx-union-$account")
            Handler(Looper.getMainLooper()).post {
                Instrumentation().callActivityOnNewIntent(activity, Intent(activity, activity.javaClass).putExtra("wechat_token", token.toString()))
            }
            return true
        }
    }
}
