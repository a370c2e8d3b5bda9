/*
 * Shows whether the app holds the bind permissions listed by PermissionGuideViewModel, asks for
 * them with the system's multi-permission request, and then moves on to the keep-alive guide. The
 * launcher is registered in initData. Each time the request returns, showState reads the grant
 * again from the view model instead of reading the result map. The same check also runs once when
 * the view is set up.
 */
package com.valrevo.bind.permission

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityBindGuideBinding
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick
import ext.setVisible

/**
 * Tells what the search and bind of a watch need (Bluetooth, or location before Android 12) and
 * asks for it; next is the keep-alive guide.
 */
@Route(path = "/bind/permission_guide/activity")
class PermissionGuideActivity : BaseActivity<PermissionGuideViewModel, ActivityBindGuideBinding>() {

    private lateinit var launcher: ActivityResultLauncher<Array<String>>

    override fun createViewBinding() = ActivityBindGuideBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { showState() }
    }

    override fun initView() {
        viewBinding.toolBar.setToolbarTitle(R.string.bind_permission_title)
        viewBinding.toolBar.setBackAction { finish() }
        viewBinding.tvTips.setText(R.string.bind_permission_tips)
        viewBinding.btnAction.setText(R.string.bind_permission_allow)
        viewBinding.btnAction.setOnClick { launcher.launch(viewModel!!.permissions) }
        viewBinding.btnNext.setText(R.string.bind_next)
        viewBinding.btnNext.setOnClick {
            ARouter.getInstance().build("/bind/keep_alive_guide/activity").navigation(this)
            // This page is finished so that going back from the keep-alive guide skips it.
            finish()
        }
        showState()
    }

    private fun showState() {
        val granted = viewModel!!.isGranted()
        viewBinding.tvState.setText(if (granted) R.string.bind_permission_granted else R.string.bind_permission_denied)
        // Once all permissions are granted the button is hidden, so the request cannot be made
        // again from here; Next stays visible either way.
        viewBinding.btnAction.setVisible(!granted)
    }
}
