package auth.wechat

import android.app.Activity
import com.deepblu.deeprio.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import ext.showToast

/**
 * Asks WeChat to sign the user in (the app id is the wechat_app_id setting). WeChat answers the
 * app's entry activity, which hands the token JSON to the login screen under
 * PrefKeys.wechatTokenExtra; without WeChat installed the user is told so.
 */
object WechatLogin {
    fun login(activity: Activity) {
        val appId = activity.getString(R.string.wechat_app_id)
        val api = WXAPIFactory.createWXAPI(activity, appId, true)
        if (!api.isWXAppInstalled) {
            activity.showToast(R.string.wechat_not_installed)
            return
        }
        api.registerApp(appId)
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "login"
        })
    }
}
