/*
 * Binds a third-party sign-in to an account; the sign-in's source and uuid arrive as extras from
 * LoginViewModel.loginThirdParty. The checkbox picks registering a new account (1) or using an
 * existing one (0), and the view model does the checks and requests.
 */
package com.valrevo.loginregist

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityBindAccountBinding
import com.valrevo.login.BindAccountViewModel
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick

/**
 * Binds a third-party sign-in (extras source, uuid) to an account: an existing one by its
 * password, or a new one registered with a verify code (registerBinding 1).
 */
@Route(path = "/login_regist/bindAccount/activity")
class BindAccountActivity : BaseActivity<BindAccountViewModel, ActivityBindAccountBinding>() {

    private val registerBinding get() = if (viewBinding.cbRegister.isChecked) 1 else 0

    override fun createViewBinding() = ActivityBindAccountBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // The countdown arrives as text; only "0" re-enables the button and shows the get-code
        // label.
        viewModel!!.countdownText.observe(this) {
            viewBinding.getCodeText.isEnabled = it == "0"
            viewBinding.getCodeText.text = if (it == "0") getString(R.string.register_get_code) else "${it}s"
        }
    }

    override fun initView() {
        viewBinding.ibBack.setOnClick { finish() }
        viewBinding.getCodeText.setOnClick { viewModel!!.getVerifyCodeClick(this, viewBinding, registerBinding) }
        viewBinding.btnBind.setOnClick {
            viewModel!!.validateAndBind(this, viewBinding, registerBinding,
                intent.getStringExtra("source").orEmpty(), intent.getStringExtra("uuid").orEmpty())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4097 is the request code LoginViewModel gives the contact-number screen; only its
        // phone_number extra is copied before the login is completed.
        if (requestCode == 4097 && data != null) {
            data.getStringExtra("phone_number")?.let { viewModel?.loginResult?.phone = it }
            viewModel?.completeLogin(this)
        }
    }
}
