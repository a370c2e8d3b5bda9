/*
 * Screen for the daily goals. An observer writes the four formatted goals into their rows. Each
 * row opens an interval picker over a fixed list of values, with the current goal preselected, and
 * the chosen value goes to viewModel.change. Save passes the set_device extra, false when it is
 * absent, to the view model and closes when save reports true.
 */
package com.valrevo.device.target

import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityDeviceTargetBinding
import com.valrevo.device.target.bean.TargetConfig
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.PickerIntervalDialog

/**
 * The daily goals: each row picks a value; save sends them to the watch (extra set_device) and the
 * server, then closes.
 */
@Route(path = "/device/target/activity")
open class TargetActivity : BaseActivity<TargetViewModel, ActivityDeviceTargetBinding>() {

    override fun createViewBinding() = ActivityDeviceTargetBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Fires on each new TargetConfig, so every picker choice updates its row at once.
        viewModel?.target?.observe(this) {
            viewBinding.tvSteps.text = getString(R.string.target_format_steps, it.step)
            viewBinding.tvCalorie.text = getString(R.string.target_format_calorie, it.calorie)
            viewBinding.tvStanding.text = getString(R.string.target_format_standing, it.standing_times)
            viewBinding.tvDuration.text = getString(R.string.target_format_duration, it.activity_duration)
        }
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.toolbar.setToolbarTitle(R.string.target_title)
        // Steps 1000 to 30000 in steps of 1000, 30 values.
        picker(viewBinding.tvSteps, R.string.target_steps, (1..30).map { it * 1000 }, { step }) { step = it }
        // 100 to 1000 kcal in steps of 50, 19 values.
        picker(viewBinding.tvCalorie, R.string.target_calorie, (2..20).map { it * 50 }, { calorie }) { calorie = it }
        // Stand counts 6 to 16.
        picker(viewBinding.tvStanding, R.string.target_standing, (6..16).toList(), { standing_times }) { standing_times = it }
        // 10 to 120 minutes in steps of 10, 12 values.
        picker(viewBinding.tvDuration, R.string.target_duration, (1..12).map { it * 10 }, { activity_duration }) { activity_duration = it }
        viewBinding.tvSave.setOnClickListener {
            viewModel?.save(intent.getBooleanExtra("set_device", false)) { if (it) finish() }
        }
    }

    /**
     * current reads the row's goal for preselection and set writes it on the copy that change
     * makes; with no target yet, the first value in the list is preselected.
     */
    private fun picker(row: TextView, title: Int, values: List<Int>, current: TargetConfig.() -> Int, set: TargetConfig.(Int) -> Unit) =
        row.setOnClickListener {
            PickerIntervalDialog.newInstance()
                .setOnSelectedListener { value -> viewModel?.change { set(value as Int) } }
                .setTitle(getString(title))
                .setRangeList(values)
                .setSelected(viewModel?.target?.value?.current() ?: values.first())
                .show(supportFragmentManager)
        }
}
