/*
 * Shows the signed-in user's profile and routes taps to the editors by ARouter path. The nickname
 * row opens the nickname screen, and each of the gender, birthday, height and weight rows opens
 * the fill-profile screen. initData observes ProfileViewModel.loginResult, so each new value of
 * the session's user redraws every row through showProfile.
 */
package com.valrevo.user.profile

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityProfileBinding
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import ext.setOnClick

/**
 * The user's profile: nickname (edited on its own screen), gender, birthday, height and weight
 * (edited together in the fill-profile form).
 */
@AndroidEntryPoint
@Route(path = "/user/profile/activity")
class ProfileActivity : BaseActivity<ProfileViewModel, ActivityProfileBinding>() {

    override fun createViewBinding() = ActivityProfileBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // The activity is the lifecycle owner, so updates arrive only while it is active and stop
        // when it is destroyed.
        viewModel?.loginResult()?.observe(this) { showProfile(it) }
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction { finish() }
        viewBinding.nicknameLayout.setOnClick {
            ARouter.getInstance().build("/user/profile/nickname/activity").navigation(this)
        }
        // All four rows lead to the same route because those fields are edited together in one
        // form.
        listOf(viewBinding.genderLayout, viewBinding.birthdayLayout, viewBinding.heightLayout, viewBinding.weightLayout)
            .forEach { row -> row.setOnClick { ARouter.getInstance().build("/user/fillprofile/activity").navigation(this) } }
    }

    private fun showProfile(user: LoginResultDataEnty?) {
        viewBinding.tvNickname.text = user?.nickname
        // A null gender leaves the row blank; any non-null gender shows man when isMan is true,
        // otherwise woman.
        viewBinding.tvGender.text = user?.gender?.let { getString(if (user.isMan) R.string.gender_man else R.string.gender_woman) }
        viewBinding.tvBirthday.text = user?.birthday
        // Unit 0 is metric; inches are shown as feet and inches.
        val inches = user?.height_english?.toInt() ?: 0
        // Both branches depend on the metric height being non-null. Example: height_english 70
        // gives 70 / 12 = 5 feet and 70 % 12 = 10 inches, and a missing height_english shows 0 and
        // 0.
        viewBinding.tvHeight.text = if (user?.height == null) null
            else if (user.unit == 0) getString(R.string.format_height0, user.height!!.toInt())
            else getString(R.string.format_height1, inches / 12, inches % 12)
        // Unit 0 shows weight; any other unit shows weight_english, falling back to 0 when that is
        // null.
        viewBinding.tvWeight.text = if (user?.weight == null) null
            else if (user.unit == 0) getString(R.string.format_weight0, user.weight!!.toInt())
            else getString(R.string.format_weight1, user.weight_english?.toInt() ?: 0)
    }
}
