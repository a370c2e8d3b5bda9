/*
 * Shows and changes whether health data and sport records are kept in the cloud, on
 * PrivacySettingViewModel. The server's config is loaded on start and mirrored into the two
 * switches (1 is on). Each switch tap saves one setting, and a reload panel shows while loading
 * has failed.
 */
package com.valrevo.privacysetting.cloudstorage

import android.os.Bundle
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityCloudStorageBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.livedata.StatusEvent
import com.valrevo.privacysetting.PrivacySettingViewModel
import com.valrevo.widget.HintDialog
import ext.setOnClick
import ext.setVisible
import ext.showToast

/** Whether health data and sport records are kept in the cloud, and clearing what it keeps. */
class CloudStorageActivity : BaseActivity<PrivacySettingViewModel, ActivityCloudStorageBinding>() {

    override fun createViewBinding() = ActivityCloudStorageBinding.inflate(layoutInflater)

    /**
     * Both observers are set before the load so that its first status and config reach the screen.
     * Status 1 hides the reload panel, and 0 shows it until a later load succeeds.
     */
    override fun initData(savedInstanceState: Bundle?) {
        observeStatus(object : StatusEvent.Observer {
            override fun onChanged(value: Int) = viewBinding.reloadLayout.root.setVisible(value != 1)
        })
        viewModel?.getCloudStorageConfig()?.observe(this) {
            viewBinding.scHealth.isChecked = it.healthOn == 1
            viewBinding.scSport.isChecked = it.sportOn == 1
        }
        viewModel?.loadCloudStorageConfig()
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.reloadLayout.btnReload.setOnClick { viewModel?.loadCloudStorageConfig() }
        // The switch's isChecked is sent as the new setting, with type 1 for health and 2 for
        // sport. A failed save re-emits the old config, and the observer above sets the switch
        // back.
        viewBinding.scHealth.setOnClick { viewModel?.updateSwitch(1, viewBinding.scHealth.isChecked) }
        viewBinding.scSport.setOnClick { viewModel?.updateSwitch(2, viewBinding.scSport.isChecked) }
        // The cloud data is cleared only after the dialog is confirmed, and the toast appears only
        // after the server call succeeds.
        viewBinding.tvClearCloudData.setOnClick {
            HintDialog.newInstance()
                .setTitle(getString(R.string.cloud_storage_clear))
                .setMessage(getString(R.string.cloud_storage_clear_confirm))
                .setOnPositiveClickListener { viewModel?.clearCloudData { showToast(R.string.cloud_storage_cleared) } }
                .setOnNegativeClickListener { }
                .show(supportFragmentManager)
        }
    }
}
