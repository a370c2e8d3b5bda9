package com.valrevo.device.spo2

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityDeviceSpo2Binding
import com.valrevo.device.DeviceViewModel
import com.valrevo.mvvm.base.BaseActivity

/** The SpO2 monitor: the watch's all-day SpO2 measuring, read from the watch and switched there. */
@Route(path = "/device/spo2/activity")
class Spo2Activity : BaseActivity<DeviceViewModel, ActivityDeviceSpo2Binding>() {

    override fun createViewBinding() = ActivityDeviceSpo2Binding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.getDeviceStateLiveData()?.observe(this) { viewBinding.scSpo2.isChecked = it.enabled }
        viewModel?.querySpo2Switch()
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.toolbar.setToolbarTitle(R.string.device_spo2_monitor)
        // only taps reach the watch; the state observer sets the switch too
        viewBinding.scSpo2.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) viewModel?.setSpo2Switch(isChecked)
        }
    }
}
