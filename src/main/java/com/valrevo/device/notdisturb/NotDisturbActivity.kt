/*
 * Mirrors the view model's NotDisturbConfig on screen and edits it through change(), which
 * publishes a new copy that the observer redraws. Nothing reaches the watch until Save, which
 * closes the screen only when the view model reports success.
 */
package com.valrevo.device.notdisturb

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityDeviceNotDisturbBinding
import com.valrevo.device.notdisturb.NotDisturbViewModel.Companion.time
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.PickerTimeDialog
import ext.setOnClick
import ext.showToast

/** The watch's not-disturb period: on/off, start and end time, saved to the watch and server. */
@Route(path = "/device/not/disturb/dial/activity")
class NotDisturbActivity : BaseActivity<NotDisturbViewModel, ActivityDeviceNotDisturbBinding>() {

    override fun createViewBinding() = ActivityDeviceNotDisturbBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.configLiveData?.observe(this) {
            viewBinding.switchNotDisturb.isChecked = it.isOn
            // time() pads both parts, so hour 7 and minute 5 show as 07:05.
            viewBinding.tvStartTime.text = time(it.startHour, it.startMinute)
            viewBinding.tvStopTime.text = time(it.endHour, it.endMinute)
        }
        viewModel?.loadConfig()
    }

    override fun initView() {
        viewBinding.toolbar.setToolbarTitle(R.string.device_not_disturb_title)
        viewBinding.toolbar.setBackAction { finish() }
        // The isPressed check skips the observer's own isChecked write, so a redraw does not call
        // change() again.
        viewBinding.switchNotDisturb.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) viewModel?.change { it.isOn = isChecked }
        }
        viewBinding.llStartTime.setOnClick { pickTime(R.string.label_start_time, true) }
        viewBinding.llStopTime.setOnClick { pickTime(R.string.label_stop_time, false) }
        viewBinding.tvSave.setOnClick {
            viewModel?.save { saved ->
                showToast(if (saved) R.string.toast_set_success else R.string.toast_set_error)
                if (saved) finish()
            }
        }
    }

    private fun pickTime(title: Int, start: Boolean) {
        // current falls back to a default config when none was loaded, so the picker always has a
        // preset; the return only covers a missing view model.
        val config = viewModel?.current ?: return
        PickerTimeDialog.newInstance()
            .setTitle(getString(title))
            .setSelected(if (start) time(config.startHour, config.startMinute) else time(config.endHour, config.endMinute))
            .setOnSelectedListener { value ->
                val (hour, minute) = value.split(":").map { it.toInt() }
                // The hour and minute parsed from the picker's "HH:mm" text ("23:30" gives 23 and
                // 30) go into the start or end fields of a fresh copy.
                viewModel?.change {
                    if (start) {
                        it.startHour = hour
                        it.startMinute = minute
                    } else {
                        it.endHour = hour
                        it.endMinute = minute
                    }
                }
            }
            .show(supportFragmentManager)
    }
}
