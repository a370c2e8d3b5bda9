/*
 * First step of a password reset: checks the account, prefilled from the login screen, and hands
 * it with type "reset" to InputVerifyCodeActivity, which sends the code.
 */
package com.valrevo.loginregist

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valrevo.databinding.ActivityFindPwdBinding
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick
import user.session.UserSession

/** Finding a password: the account (extra account fills it in) to send a verify code to. */
@Route(path = "/login_regist/findPassword/activity")
class FindPasswordActivity : BaseActivity<LoginRegistViewModel, ActivityFindPwdBinding>() {

    override fun createViewBinding() = ActivityFindPwdBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initView() {
        viewBinding.backButton.setOnClick { finish() }
        viewBinding.accountInput.setText(intent.getStringExtra("account"))
        // When no region has been picked yet, the label is left empty.
        viewBinding.regionText.text = UserSession.region?.let { "${it.englishName} +${it.code}" }
        viewBinding.nextButton.setOnClick {
            val account = viewBinding.accountInput.text.toString().trim()
            // The account must be a phone number when the area code is 86, else an e-mail address.
            if (viewModel!!.checkAccount(account, viewBinding.accountInput)) {
                ARouter.getInstance().build("/login_regist/inputVerifyCode/activity")
                    .withString("account", account).withString("type", "reset").navigation(this)
                // Closing here means Back from the code screen skips this step.
                finish()
            }
        }
    }
}
