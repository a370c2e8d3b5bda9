/*
 * Sends a verify code when the screen is first created and again on each resend, showing the
 * shared 60-second countdown on the resend button. It then checks the typed code with the server
 * and passes the account and code on to the next screen. The type extra decides both the check
 * type and the next screen: "register" sends "1" and leads to setting a password, anything else
 * sends "2" and leads to the reset screen.
 */
package com.valrevo.loginregist

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityInputVerifyCodeBinding
import com.valrevo.login.showCountdown
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick
import ext.showToast

/**
 * Sends a verify code to the account (extras account, type "register" or "reset") and checks the
 * one typed: registering goes on to set a password, resetting to the new password.
 */
@Route(path = "/login_regist/inputVerifyCode/activity")
class InputVerifyCodeActivity : BaseActivity<LoginRegistViewModel, ActivityInputVerifyCodeBinding>() {

    private val account get() = intent.getStringExtra("account").orEmpty()
    /**
     * Any other or missing type counts as a reset.
     */
    private val register get() = intent.getStringExtra("type") == "register"

    override fun createViewBinding() = ActivityInputVerifyCodeBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewModel!!.codeCountdown.observe(this) { showCountdown(it, viewBinding.tvResend) }
        // Skipped when the screen is restored from saved state, so recreating it does not send a
        // second code.
        if (savedInstanceState == null) sendCode()
    }

    private fun sendCode() = viewModel!!.sendVerifyCode(account, if (register) "1" else "2")

    override fun initView() {
        viewBinding.ibBack.setOnClick { finish() }
        viewBinding.tvAccount.text = account
        viewBinding.tvResend.setOnClick { sendCode() }
        viewBinding.tvNotReceive.setOnClick {
            ARouter.getInstance().build("/verify_code_not_receive/activity")
                .withBoolean("isPhone", !account.contains("@")).navigation(this)
        }
        viewBinding.btnNext.setOnClick {
            val code = viewBinding.etCode.text.toString().trim()
            if (code.length < 4) {
                showToast(R.string.register_security_code_null)
                return@setOnClick
            }
            // The next screen opens only after the check request returns, and this screen then
            // closes.
            viewModel!!.checkVerifyCode(account, code) {
                ARouter.getInstance().build(if (register) "/login_regist/setPassword/activity" else "/login_regist/resetPassword/activity")
                    .withString("account", account).withString("code", code).navigation(this)
                finish()
            }
        }
    }
}
