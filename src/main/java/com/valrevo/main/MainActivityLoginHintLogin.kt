/*
 * When binding did not succeed, stores the current time in milliseconds under
 * "guest_hint_login_time". It then opens the "/login_regist/activity" route from the given
 * activity, whether or not binding succeeded.
 */
package com.valrevo.main

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import java.util.Date

internal class MainActivityLoginHintLogin(val bindSuccess: Boolean, val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        if (!bindSuccess) SPUtils.getInstance().put("guest_hint_login_time",Date().time)
        ARouter.getInstance().build("/login_regist/activity").navigation(activity)
    }
}
