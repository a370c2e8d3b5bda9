/*
 * Shows the current watch's stored details and its firmware version. initData observes the view
 * model's two LiveData, then calls load with the id from DeviceStateModel, and the views fill in
 * as each result arrives.
 */
package com.valrevo.device.about

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityDeviceAboutBinding
import com.valrevo.device.DeviceStateModel
import com.valrevo.mvvm.base.BaseActivity
import javax.inject.Inject

/** About the watch: its name, Bluetooth address, serial number and firmware version. */
@Route(path = "/device/about/activity")
class AboutActivity : BaseActivity<AboutViewModel, ActivityDeviceAboutBinding>() {

    /**
     * Injected. If it is null, load is called with id 0, which finds no row.
     */
    @Inject
    @JvmField
    var deviceStateModel: DeviceStateModel? = null

    override fun createViewBinding() = ActivityDeviceAboutBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // A null row sets all three texts to null, which leaves them empty.
        viewModel?.deviceLiveData?.observe(this) { device ->
            viewBinding.tvName.text = device?.name
            viewBinding.tvMac.text = device?.mac
            viewBinding.tvSn.text = device?.sn
        }
        viewModel?.versionLiveData?.observe(this) { viewBinding.tvVersion.text = it }
        viewModel?.load(deviceStateModel?.deviceId ?: 0L)
    }

    /**
     * Only the toolbar is set here; all content comes from the observers in initData.
     */
    override fun initView() {
        viewBinding.toolbar.setToolbarTitle(R.string.device_about_title)
        viewBinding.toolbar.setBackAction { finish() }
    }
}
