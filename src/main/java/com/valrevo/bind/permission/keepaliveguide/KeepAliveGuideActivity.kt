/*
 * Shows whether battery optimisation is off for the app, opens the system list of
 * battery-optimisation settings, and opens the web guide page with this activity's own device_type
 * extra passed on. The state line is refreshed in onResume, so coming back from the system
 * settings shows the new state without any result callback.
 */
package com.valrevo.bind.permission.keepaliveguide

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityBindGuideBinding
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick

/**
 * Asks to let the app run in the background, so that the watch stays connected (the system's
 * battery settings), and opens the guide page for it (extra device_type: that watch type's page).
 */
@Route(path = "/bind/keep_alive_guide/activity")
class KeepAliveGuideActivity : BaseActivity<KeepAliveGuideViewModel, ActivityBindGuideBinding>() {

    override fun createViewBinding() = ActivityBindGuideBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initView() {
        viewBinding.toolBar.setToolbarTitle(R.string.bind_keep_alive_title)
        viewBinding.toolBar.setBackAction { finish() }
        viewBinding.tvTips.setText(R.string.bind_keep_alive_tips)
        viewBinding.btnAction.setText(R.string.bind_keep_alive_settings)
        // This opens the system list rather than asking about this app directly, so the user has
        // to find the app in that list.
        viewBinding.btnAction.setOnClick { startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)) }
        viewBinding.btnNext.setText(R.string.bind_keep_alive_guide)
        viewBinding.btnNext.setOnClick {
            // Unlike the permission guide, this page stays open under the web page.
            ARouter.getInstance().build("/bind/keep_alive_guide/web/activity")
                .withString("device_type", intent.getStringExtra("device_type")).navigation(this)
        }
    }

    override fun onResume() {
        super.onResume()
        viewBinding.tvState.setText(if (viewModel!!.isKeptAlive()) R.string.bind_keep_alive_on else R.string.bind_keep_alive_off)
    }
}
