/*
 * When binding did not succeed, stores the current time in milliseconds under
 * "guest_hint_login_time" in shared preferences. Otherwise it does nothing.
 */
package com.valrevo.main

import com.blankj.utilcode.util.SPUtils
import java.util.Date

internal class MainActivityLoginHintLater(val bindSuccess: Boolean) : () -> Unit {
    override fun invoke() {
        if (!bindSuccess) SPUtils.getInstance().put("guest_hint_login_time",Date().time)
    }
}
