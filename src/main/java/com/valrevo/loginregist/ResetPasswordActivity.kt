package com.valrevo.loginregist

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityResetPasswordBinding
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick
import ext.showToast

/** The new password, typed twice, of the account whose code was checked (extras account, code). */
@Route(path = "/login_regist/resetPassword/activity")
class ResetPasswordActivity : BaseActivity<LoginRegistViewModel, ActivityResetPasswordBinding>() {

    override fun createViewBinding() = ActivityResetPasswordBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initView() {
        viewBinding.ibBack.setOnClick { finish() }
        viewBinding.btnDone.setOnClick {
            val password = viewBinding.etPassword.text.toString()
            if (!viewModel!!.checkPassword(password, viewBinding.etPassword)) return@setOnClick
            if (password != viewBinding.etPasswordAgain.text.toString()) {
                showToast(R.string.password_not_same)
                return@setOnClick
            }
            viewModel!!.resetPassword(intent.getStringExtra("account").orEmpty(), password, intent.getStringExtra("code").orEmpty()) {
                ARouter.getInstance().build("/login_regist/modifyPwdSuccess/activity").navigation(this)
                finish()
            }
        }
    }
}
