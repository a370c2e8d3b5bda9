/*
 * Shows help for a verification code that did not arrive, worded for a phone number or an email
 * address. The isPhone flag chooses between them and comes from the launching intent. onPreInit
 * injects the flag through ARouter and must run before initView, because initView reads isPhone
 * once to pick the title and tip texts.
 */
package com.valrevo.loginregist

import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityVerifycodeSolutionBinding
import dagger.hilt.android.AndroidEntryPoint
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick

/**
 * Description: <VerifyCodeNotReceive><br>
 */
@AndroidEntryPoint
@Route(path = "/verify_code_not_receive/activity")
class VerifyCodeNotReceiveActivity : BaseActivity<LoginRegistViewModel, ActivityVerifycodeSolutionBinding>() {

    @Autowired(name = "isPhone")
    @JvmField
    var isPhone = false

    override fun onPreInit() {
        // Sets isPhone from the intent's "isPhone" extra. If initView ran without this, isPhone
        // would stay false and the email texts would always show.
        ARouter.getInstance().inject(this)
    }

    override fun initData(bundle: Bundle?) {}

    override fun createViewBinding(): ActivityVerifycodeSolutionBinding {
        return ActivityVerifycodeSolutionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setStatusBarColor(R.color.main_background)
        // The back button only closes this screen. No result is returned to the caller.
        viewBinding.ibBack.setOnClick { finish() }
        if (isPhone) {
            viewBinding.tvTitle.setText(R.string.login_regist_phone_verifycode_no_receive)
            viewBinding.tvTip.setText(R.string.login_regist_phone_verifycode_no_receive_tip)
        } else {
            viewBinding.tvTitle.setText(R.string.login_regist_email_verifycode_no_receive)
            val appName = getString(R.string.app_name)
            // The same app name is passed five times to fill the email tip's placeholders.
            // String.format ignores extra arguments but throws if the format string has more
            // placeholders than arguments given.
            viewBinding.tvTip.text = String.format(
                getString(R.string.login_regist_email_verifycode_no_receive_tip),
                appName, appName, appName, appName, appName
            )
        }
    }
}
