/*
 * Shows whether Google Fit is connected and opens its connect screen through ARouter on a tap.
 * initData observes the view model's flag and sets the matching label; onResume asks for a
 * refresh, so the label is checked again each time the screen comes back, such as after returning
 * from that connect screen.
 */
package com.valrevo.datasharing

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityDataSharingBinding
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick

/** Data sharing: Google Fit, connected or not; a tap opens its screen. */
class DataSharingActivity : BaseActivity<DataSharingViewModel, ActivityDataSharingBinding>() {

    override fun createViewBinding() = ActivityDataSharingBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // With a null viewModel nothing is observed and the label is never set here.
        viewModel?.googleFitConnected?.observe(this) {
            viewBinding.tvGoogleFitState.setText(if (it) R.string.google_fit_connected else R.string.google_fit_not_connected)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel?.refresh()
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.tvGoogleFit.setOnClick { ARouter.getInstance().build("/googlefit/ConnectGoogleFitActivity").navigation(this) }
    }
}
