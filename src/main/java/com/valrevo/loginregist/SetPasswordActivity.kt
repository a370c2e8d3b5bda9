package com.valrevo.loginregist

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.databinding.ActivitySetPasswordBinding
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick

/** The last step of registering: the password of the account (extras account, code); then signs it in. */
@Route(path = "/login_regist/setPassword/activity")
class SetPasswordActivity : BaseActivity<LoginRegistViewModel, ActivitySetPasswordBinding>() {

    override fun createViewBinding() = ActivitySetPasswordBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initView() {
        viewBinding.ibBack.setOnClick { finish() }
        viewBinding.btnDone.setOnClick {
            val password = viewBinding.etPassword.text.toString()
            if (viewModel!!.checkPassword(password, viewBinding.etPassword)) {
                viewModel!!.register(this, intent.getStringExtra("account").orEmpty(), password, intent.getStringExtra("code").orEmpty())
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel?.onContactNumberResult(this, requestCode, data)
    }
}
