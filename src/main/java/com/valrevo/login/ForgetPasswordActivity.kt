/*
 * Resets a forgotten password on one screen. The get-code button asks LoginViewModel to send a
 * verify code and start its 60-second countdown. The submit button then checks the account, code,
 * password and confirmation in turn, and the first check that fails shows its error and stops. A
 * successful reset shows a toast and closes the screen.
 */
package com.valrevo.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityForgetPasswordBinding
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick
import ext.showToast

/**
 * Sets a new password for an account with the verify code sent to it, then returns to the login
 * screen.
 */
@Route(path = "/login/forgetPasswordActivity")
class ForgetPasswordActivity : BaseActivity<ForgetPasswordViewModel, ActivityForgetPasswordBinding>() {

    override fun createViewBinding() = ActivityForgetPasswordBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Each countdown tick, from 60 down to 0, redraws the button, which can be clicked again
        // only at 0.
        viewModel!!.codeCountdown.observe(this) { showCountdown(it, viewBinding.securityCodeButton) }
    }

    override fun initView() {
        val viewModel = viewModel!!
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.securityCodeButton.setOnClick {
            val account = viewBinding.accountInput.text.toString().trim()
            // "2" is the same check type InputVerifyCodeActivity sends for a reset.
            if (viewModel.checkAccount(account, viewBinding.accountInput)) viewModel.sendVerifyCode(account, "2")
        }
        viewBinding.compressText.setOnClick {
            val account = viewBinding.accountInput.text.toString().trim()
            val code = viewBinding.securityCodeInput.text.toString().trim()
            val password = viewBinding.passwordInput.text.toString()
            if (!viewModel.checkAccount(account, viewBinding.accountInput)) return@setOnClick
            if (code.length < 4) {
                showToast(R.string.register_security_code_null)
                return@setOnClick
            }
            // The default minimum length of 6 applies here, unlike the minimum of 1 on the login
            // screens.
            if (!viewModel.checkPassword(password, viewBinding.passwordInput)) return@setOnClick
            // The confirmation is compared untrimmed, so a trailing space makes the two differ.
            if (password != viewBinding.confirmPasswordInput.text.toString()) {
                showToast(R.string.password_not_same)
                return@setOnClick
            }
            // This callback runs only after the reset request returns, and after the saved
            // password has been removed.
            viewModel.resetPassword(account, password, code) {
                showToast(R.string.password_reset_success)
                finish()
            }
        }
    }
}
