/*
 * Builds the profile and settings screen routed at /user/activity. In initData it watches two view
 * models. Its own view model's login result fills in the nickname, weight, height and gender.
 * AppSetViewModel's settingToggled switches between the logged-in and guest layouts. In initView
 * each row goes to an ARouter route or an AppSetViewModel action, and the injected userModel
 * decides whether a tap needs a login first and whether the login prompt shows. Both observers
 * write the profile fields through showUserInfo.
 */
package com.valrevo.mine

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.valrevo.appset.AppSetViewModel
import com.valrevo.databinding.ActivityMineBinding
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.user.UserModel
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ext.setOnClick
import ext.setVisible
import user.session.UserSession

@Route(path = "/user/activity")
@AndroidEntryPoint
class MineActivity : BaseActivity<MineViewModel, ActivityMineBinding>() {

    /**
     * Hilt injects this after construction. A null value counts as a guest, because each check
     * compares isLoggedIn() with != true.
     */
    @JvmField
    @Inject
    var userModel: UserModel? = null

    override fun initData(bundle: Bundle?) {
        // With a null viewModel nothing is observed and the user info stays unset.
        viewModel?.loginResult()?.observe(this) {
            showUserInfo(it)
        }
        // True only hides the login prompt and leaves the profile as it is; false goes through
        // onLoggedOut, which resets the screen to the guest view.
        obtainViewModel(AppSetViewModel::class.java).settingToggled().observe(this) {
            if (it) {
                setLoginVisible(false)
            } else {
                onLoggedOut()
            }
        }
    }

    override fun createViewBinding(): ActivityMineBinding {
        return ActivityMineBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setStatusBarColor(R.color.main_background)
        viewBinding.titleBar.setBackAction { finish() }
        // The right action opens the screen routed at /message/activity, which is MessageActivity.
        viewBinding.titleBar.setRigthAction {
            ARouter.getInstance()
                .build("/message/activity")
                .navigation(this)
        }
        viewBinding.profileLayout.setOnClickListener {
            ARouter.getInstance()
                .build("/user/profile/activity")
                .navigation(this)
        }
        // Adds the boolean extra set_device = true to the navigation for the target screen to
        // read.
        viewBinding.tvSetGoals.setOnClick {
            ARouter.getInstance()
                .build("/device/target/v2/activity")
                .withBoolean("set_device", true)
                .navigation(this)
        }
        viewBinding.tvGooglefit.setOnClick {
            // A guest is sent to log in first; a logged-in user connects Google Fit.
            if (userModel?.isLoggedIn() != true) {
                ARouter.getInstance()
                    .build("/login_regist/activity")
                    .navigation(this)
            } else {
                ARouter.getInstance()
                    .build("/googlefit/ConnectGoogleFitActivity")
                    .navigation(this)
            }
        }
        // FAQ and troubleshooting go to AppSetViewModel actions rather than a route, and
        // obtainViewModel is called again on each tap.
        viewBinding.tvFaq.setOnClick { obtainViewModel(AppSetViewModel::class.java).openFaq() }
        viewBinding.tvFeedback.setOnClick {
            ARouter.getInstance()
                .build("/appset/feedbackActivity")
                .navigation(this)
        }
        viewBinding.tvTroubleshooting.setOnClick {
            obtainViewModel(AppSetViewModel::class.java).openTroubleshooting()
        }
        viewBinding.tvSettingMore.setOnClick {
            ARouter.getInstance()
                .build("/appset/AppSetActivity")
                .navigation(this)
        }
        viewBinding.tvAbout.setOnClick {
            ARouter.getInstance()
                .build("/appset/appVersionActivity")
                .navigation(this)
        }
        viewBinding.tvLoginImmediately.setOnClick {
            ARouter.getInstance()
                .build("/login_regist/activity")
                .navigation(this)
        }

        // "Log in now" is offered only to a guest.
        viewBinding.tvLoginImmediately.setVisible(userModel?.isLoggedIn() != true)
        viewBinding.tvGooglefit.setVisible(false)
    }

    private fun setLoginVisible(visible: Boolean) = viewBinding.tvLoginImmediately.setVisible(visible)

    /** A guest again: offers to log in and shows no one's profile. */
    private fun onLoggedOut() {
        setLoginVisible(true)
        showUserInfo(null)
    }

    /**
     * The argument may be null, since onLoggedOut passes null. Then the name falls back to the
     * session's nickname and then the app name, both measurements show 0 in the formats for a unit
     * other than 0, and the gender icon is the woman one.
     */
    fun showUserInfo(loginResultDataEnty: LoginResultDataEnty?) {
        val name = loginResultDataEnty?.nickname
            ?: UserSession.loginResult?.nickname
            ?: getString(R.string.app_name)
        val unit = loginResultDataEnty?.unit
        viewBinding.tvNickname.text = name
        // Only unit 0 uses weight; any other unit, including a null result, uses weight_english.
        // null becomes 0, as for the height (%d would show "null").
        viewBinding.tvWeight.text =
            if (unit == 0) String.format(getString(R.string.format_weight0), loginResultDataEnty?.weight?.toInt() ?: 0)
            else String.format(getString(R.string.format_weight1), loginResultDataEnty?.weight_english?.toInt() ?: 0)
        // For a unit other than 0, height_english is split by 12 into quotient and remainder, the
        // two placeholders of format_height1; for example, 70 gives 5 and 10.
        viewBinding.tvHeight.text =
            if (unit == 0) String.format(getString(R.string.format_height0), loginResultDataEnty?.height?.toInt() ?: 0)
            else String.format(getString(R.string.format_height1),
                (loginResultDataEnty?.height_english?.toInt() ?: 0) / 12,
                (loginResultDataEnty?.height_english?.toInt() ?: 0) % 12)
        // isMan false or null, as for a guest, falls to the woman icon.
        if (loginResultDataEnty?.isMan == true) {
            viewBinding.ivGender.setImageResource(R.drawable.svg_man_select)
        } else {
            viewBinding.ivGender.setImageResource(R.drawable.svg_woman_select)
        }
    }

}
