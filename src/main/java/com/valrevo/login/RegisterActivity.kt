/*
 * Registers an account on one screen. The account is checked as a phone number when the saved area
 * code is 86, else as an e-mail address, and a verify code of type "1" is sent to it. The code
 * length and password are then checked before LoginViewModel registers the account and signs it
 * in. A new account without a contact number is sent to the contact-number screen, whose answer
 * comes back through onActivityResult. showCountdown draws the get-code button from the shared
 * countdown.
 */
package com.valrevo.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityRegisterBinding
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick
import ext.showToast

/**
 * Registers an account (a phone number in China, else an e-mail address) with the verify code sent
 * to it and a password, then signs it in.
 */
@Route(path = "/login/registerActivity")
class RegisterActivity : BaseActivity<RegisterViewModel, ActivityRegisterBinding>() {

    override fun createViewBinding() = ActivityRegisterBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewModel!!.codeCountdown.observe(this) { showCountdown(it, viewBinding.tvGetCode) }
    }

    override fun initView() {
        val viewModel = viewModel!!
        viewBinding.titleBar.setBackAction { finish() }
        viewBinding.tvGetCode.setOnClick {
            val account = viewBinding.etAccount.text.toString().trim()
            if (viewModel.checkAccount(account, viewBinding.etAccount)) viewModel.sendVerifyCode(account, "1")
        }
        viewBinding.tvCodeNotReceived.setOnClick {
            // Tells the help screen whether the code went to a phone, using the same area-code-86
            // rule as checkAccount.
            ARouter.getInstance().build("/verify_code_not_receive/activity")
                .withBoolean("isPhone", viewModel.areaCode == "86").navigation(this)
        }
        viewBinding.btnRegister.setOnClick {
            val account = viewBinding.etAccount.text.toString().trim()
            val code = viewBinding.etCode.text.toString().trim()
            if (!viewModel.checkAccount(account, viewBinding.etAccount)) return@setOnClick
            if (code.length < 4) {
                showToast(R.string.register_security_code_null)
                return@setOnClick
            }
            if (viewModel.checkPassword(viewBinding.etPassword.text.toString(), viewBinding.etPassword)) {
                viewModel.register(this, account, viewBinding.etPassword.text.toString(), code)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // onContactNumberResult acts only on request 4097 with data, so it can be handed every
        // result.
        viewModel?.onContactNumberResult(this, requestCode, data)
    }
}

/** The get-code button: the seconds left while a code was just sent, else its own text. */
fun showCountdown(seconds: Int, button: android.widget.TextView) {
    // For example, 42 leaves the button disabled and showing "42s"; only 0 enables it and restores
    // the get-code text.
    button.isEnabled = seconds == 0
    button.text = if (seconds == 0) button.context.getString(R.string.register_get_code) else "${seconds}s"
}
