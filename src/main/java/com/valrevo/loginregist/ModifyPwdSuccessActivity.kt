/*
 * Final screen of a password change; its button returns to the login_regist entry screen.
 */
package com.valrevo.loginregist

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valrevo.databinding.ActivityModifyPwdSuccessBinding
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick

/** The password was changed: back to log in with it. */
@Route(path = "/login_regist/modifyPwdSuccess/activity")
class ModifyPwdSuccessActivity : BaseActivity<LoginRegistViewModel, ActivityModifyPwdSuccessBinding>() {

    override fun createViewBinding() = ActivityModifyPwdSuccessBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initView() {
        viewBinding.btnLogin.setOnClick {
            ARouter.getInstance().build("/login_regist/activity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this)
            finish()
        }
    }
}
