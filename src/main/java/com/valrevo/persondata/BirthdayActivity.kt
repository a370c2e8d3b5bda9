package com.valrevo.persondata

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valrevo.databinding.ActivityBirthdayBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import ext.setOnClick
import java.util.Locale

/**
 * The profile wizard's birthday step: picks a day up to today and passes it on, with the sex and
 * nickname of the nickname step, to the height step.
 */
@AndroidEntryPoint
@Route(path = "/login/birthdayActivity")
class BirthdayActivity : BaseActivity<BirthdayViewModel, ActivityBirthdayBinding>() {

    override fun createViewBinding() = ActivityBirthdayBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.datePicker.maxDate = System.currentTimeMillis()
        viewBinding.datePicker.updateDate(1990, 0, 1)
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction { finish() }
        viewBinding.nextButton.setOnClick {
            val picker = viewBinding.datePicker
            // "yyyy-MM-dd", as the server keeps it (UserSession.birthdayDate reads it so).
            val birthday = String.format(Locale.US, "%04d-%02d-%02d", picker.year, picker.month + 1, picker.dayOfMonth)
            ARouter.getInstance().build("/login/bodyHeightActivity")
                .withString("birthday", birthday)
                .withString("sex", intent.getStringExtra("sex"))
                .withString("nickname", intent.getStringExtra("nickname"))
                .navigation(this)
        }
    }
}
