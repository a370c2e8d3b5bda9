/*
 * Collects a nickname and a sex, then hands both to the birthday screen through ARouter. initView
 * wires every listener: the two sex rows toggle check marks that are the only record of the
 * choice, and the next button validates the nickname before navigating. Two back presses within
 * one second close every activity.
 */
package com.valrevo.persondata

import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityNicknameBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import ext.StringHelper
import ext.setOnClick
import ext.showToast

/**
 * 昵称填写页面
 *  1、校验昵称是否超过长度
 *  2、选择性别
 */
@AndroidEntryPoint
@Route(path = "/login/nicknameActivity")
class NicknameActivity : BaseActivity<NicknameViewModel, ActivityNicknameBinding>() {
    //返回时的时间
    private var lastBackPressTime : Long = 0
    fun isDebugMode(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun createViewBinding(): ActivityNicknameBinding =
        ActivityNicknameBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.titleBar.setBackAction { view: View? -> onBackClicked(view) }
        viewBinding.actionButton.setOnClickListener { view: View? ->
            onActionClicked(
                view
            )
        }

        //默认性别女
        viewBinding.manCheck.visibility = View.GONE
        // Woman is preselected, so a user who never taps a row is sent on as "F".
        viewBinding.womanCheck.visibility = View.VISIBLE
        // Each row shows its own mark and hides the other, keeping exactly one mark visible for
        // the sex read below.
        viewBinding.manActivityNickname.setOnClick {
            viewBinding.manCheck.visibility = View.VISIBLE
            viewBinding.womanCheck.visibility = View.GONE
        }
        viewBinding.womanActivityNickname.setOnClick {
            viewBinding.manCheck.visibility = View.GONE
            viewBinding.womanCheck.visibility = View.VISIBLE
        }

        viewBinding.nextActivityNickname.setOnClick {
            val nickname = viewBinding.nicknameInput.getText()
            // Null or zero-length text shows the nickname_is_null toast and stays on this screen.
            if (TextUtils.isEmpty(nickname)) {
                showToast(getString(R.string.nickname_is_null))
            } else if (StringHelper.getLength(nickname.toString()) > 16) {
                showToast(R.string.nickname_too_length)
            } else {
                // Sex is read from which check mark is visible. The visibility toggles are the
                // only record of the choice. It is saved as the profile's gender, which the app
                // reads as "M" for a man (LoginResultDataEnty.isMan, UserSession.gender).
                val sex =  if (viewBinding.manCheck.visibility == View.VISIBLE) "M" else "F"

                //跳转到日期选择界面
                ARouter.getInstance().build("/login/birthdayActivity")
                    .withString("sex", sex)
                    .withString("nickname", nickname.toString())
                    .navigation(this)
            }
        }
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    private fun onActionClicked(view: View?) {
        KeyboardUtils.hideSoftInput(this)
    }

    override fun onBackPressed() {
        // Presses at t=0 and t=700 ms exit: super finishes this screen and finishAllActivities
        // closes the rest; at t=0 and t=1200 the second press only restarts the timer.
        if (System.currentTimeMillis() - lastBackPressTime < 1000) {
            super.onBackPressed()
            ActivityUtils.finishAllActivities()
        } else {
            // lastBackPressTime starts at 0, so the first press always lands here.
            lastBackPressTime = System.currentTimeMillis()
            showToast(R.string.press_agagin_exit)
        }
    }
}
