/*
 * Shows and edits the reminder fields of the WomenHealData passed in the intent. initData hands
 * the same object to the view model, whose setters change it in place. Each picker's listener
 * writes the new value through the view model and updates its text view. Back then returns that
 * same, now edited, object as the result.
 */
package com.valrevo.device.jallario

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityMenstrualRemindSetBinding
import com.valrevo.device.jallario.bean.WomenHealData
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.PickerDayDialog
import com.valrevo.widget.PickerTimeDialog
import ext.setOnClick

/**
 * The reminders of the women's-health settings ("woman_health_data"): days before the period and
 * before ovulation, and the time of day. Back answers result 3 with the data.
 */
@Route(path = "/menstrual_remind_set/activity")
class MenstrualRemindSetActivity : BaseActivity<WomanHealthViewModel, ActivityMenstrualRemindSetBinding>() {
    private var healthData: WomenHealData? = null

    override fun createViewBinding() = ActivityMenstrualRemindSetBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Null when the extra is absent; the view model's setters then change nothing.
        healthData = intent.getParcelableExtra("woman_health_data")
        viewModel?.setHealthData(healthData)
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction { onBackPressed() }
        // A missing value shows as 0 days.
        viewBinding.tvRemindPeriod.text = getString(R.string.num_day, viewModel?.getPeriod() ?: 0)
        viewBinding.tvRemindOvulation.text = getString(R.string.num_day, viewModel?.getOvulation() ?: 0)
        viewBinding.tvRemindTime.text = viewModel?.getRemindTime().orEmpty()
        viewBinding.tvRemindPeriod.setOnClick {
            // The current value preselects the picker. Choosing a value both stores it and
            // rewrites the text, because the text view does not follow the data on its own.
            pickDays(R.string.woman_health_remind_period, viewModel?.getPeriod()) { days ->
                viewModel?.setPeriod(days)
                viewBinding.tvRemindPeriod.text = getString(R.string.num_day, days)
            }
        }
        viewBinding.tvRemindOvulation.setOnClick {
            pickDays(R.string.woman_health_remind_ovulation, viewModel?.getOvulation()) { days ->
                viewModel?.setOvulation(days)
                viewBinding.tvRemindOvulation.text = getString(R.string.num_day, days)
            }
        }
        viewBinding.tvRemindTime.setOnClick {
            PickerTimeDialog.newInstance()
                .setTitle(getString(R.string.woman_health_remind_time))
                .setSelected(viewModel?.getRemindTime())
                .setOnSelectedListener { time ->
                    viewModel?.setRemindTime(time)
                    // The text is rewritten here because the text view does not follow the data.
                    viewBinding.tvRemindTime.text = time
                }
                .show(supportFragmentManager)
        }
    }

    private fun pickDays(title: Int, selected: Int?, listener: (Int) -> Unit) {
        // Offers 0 to 3 days. The selected value may be null when it was never set.
        PickerDayDialog.newInstance()
            .setOnSelectedListener(listener)
            .setTitle(getString(title))
            .setSubfix(getString(R.string.woman_health_day))
            .setRangeList((0..3).toList())
            .setSelected(selected)
            .show(supportFragmentManager)
    }

    override fun onBackPressed() {
        // Returns the same object the intent gave, now holding every edit made through the view
        // model.
        setResult(3, Intent().putExtra("woman_health_data", healthData))
        super.onBackPressed()
    }
}
