/*
 * Shows and edits the device's wrist-raise screen-wake setting: an on/off switch plus optional
 * start and stop times. initView wires the listeners. It reveals the time rows and save button
 * only when GsonUtils2 reports time-window support, and switches to the turn-over-wrist title when
 * isCameraSupported is true. initData observes the view model's config and then triggers a load,
 * so each emitted config reaches the widgets through applyConfig. User edits go to the view model,
 * and confirmChange decides when back or save may leave the screen.
 */
package com.valrevo.device.raisewrist

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityDeviceRaiseWristBinding
import com.valrevo.device.bean.RaiseWristConfig
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.PickerTimeDialog
import dagger.hilt.android.AndroidEntryPoint
import ext.setVisible
import util.GsonUtils2

@AndroidEntryPoint
@Route(path = "/device/raisewrist/activity")
class RaiseWristActivity : BaseActivity<RaiseWristViewModel, ActivityDeviceRaiseWristBinding>() {
    override fun createViewBinding(): ActivityDeviceRaiseWristBinding =
        ActivityDeviceRaiseWristBinding.inflate(layoutInflater)

    override fun initView() {
        DeviceManager.getInstance(this)
            .refresh()
        viewBinding.toolbar
            .setBackAction(::onBackClicked)
        viewBinding.toolbar
            .setToolbarTitle(R.string.device_raise_wrist)
        viewBinding.switchRaiseWrist
            .setOnCheckedChangeListener(::onSwitchChanged)
        viewBinding.llStartTime
            .setOnClickListener(::onStartTimeClicked)
        viewBinding.llStopTime
            .setOnClickListener(::onStopTimeClicked)
        viewBinding.tvSave
            .setOnClickListener(::onSaveClicked)
        //是否支持抬腕/翻腕更改时间段
        if (GsonUtils2.isSupportRaiseWristTime(this)) {
            viewBinding.llStartTime.setVisible(true)
            viewBinding.llStopTime.setVisible(true)
            viewBinding.tvSave.setVisible(true)
        }

        //是否支持翻腕亮屏
        if (GsonUtils2.isCameraSupported(this)) {
            viewBinding.toolbar.setToolbarTitle(R.string.device_turn_over_wrist)
            viewBinding.tvTitle.setText(R.string.device_turn_over_wrist)
        } else {//抬腕亮屏
            viewBinding.tvTitle.setText(R.string.device_raise_wrist)
        }

    }


    /**
     * 页面初始化
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Registering the observer before loadConfig means the loaded config is pushed into the
        // widgets by applyConfig.
        viewModel?.configLiveData()?.observe(this) {
            applyConfig(it)
        }
        viewModel?.loadConfig()
    }

    override fun onBackPressed() {
        // The screen closes only if confirmChange invokes this callback; its result flag is
        // ignored here, so any invocation completes the back press.
        viewModel?.confirmChange {
            super.onBackPressed()
        }
    }

    /**
     * 更新界面
     */
    private fun applyConfig(config: RaiseWristConfig) {
        // Setting isChecked from code also fires onSwitchChanged, but isPressed is false then, so
        // no change is sent back to the view model.
        viewBinding.switchRaiseWrist.isChecked = config.isOn
        viewBinding.tvStartTime.text = config.startTime
        viewBinding.tvStopTime.text = config.endTime
    }

    /**
     * 状态监听
     */
    private fun onSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        // Only a touch-driven toggle counts as a user edit.
        if (button.isPressed) {
            viewModel?.setOn(isChecked)
            if (GsonUtils2.isSupportRaiseWristTime(this)) {//支持抬腕/翻腕时间段开启
                // With time-window support, a toggle is committed at once; the empty callback
                // keeps the screen open whatever the result.
                viewModel?.confirmChange {
                }
            }
        }
    }

    /**
     * 返回事件
     */
    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * 开始时间
     */
    private fun onStartTimeClicked(view: View) {
        PickerTimeDialog.newInstance()
            .setOnSelectedListener {
                // The picked value is split on the colon, e.g. "07:30" gives hour 7 and minute 30;
                // non-digit parts make toInt throw.
                val time = it.split(":")
                viewModel?.setStartTime(time[0].toInt(), time[1].toInt())
            }
            .setTitle(getString(R.string.label_start_time))
            .setSelected(viewModel?.getConfig()?.startTime ?: "07:00")
            .show(supportFragmentManager)
    }

    /**
     * 结束时间
     */
    private fun onStopTimeClicked(view: View) {
        PickerTimeDialog.newInstance()
            .setOnSelectedListener {
                val time = it.split(":")
                viewModel?.setEndTime(time[0].toInt(), time[1].toInt())
            }
            .setTitle(getString(R.string.label_stop_time))
            .setSelected(viewModel?.getConfig()?.endTime ?: "22:00")
            .show(supportFragmentManager)
    }

    /**
     * 设置
     */
    private fun onSaveClicked(view: View) {
        viewModel?.confirmChange {
            // Only a true result closes the screen; on false the user stays to retry or adjust.
            if (it) {
                finish()
            }
        }
    }

}
