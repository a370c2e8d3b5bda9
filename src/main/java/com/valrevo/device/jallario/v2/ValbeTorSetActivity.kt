/*
 * Shows and edits the women's-health settings the intent carries. The view model gets them first
 * and fills any gaps through ensureData. Each settings row opens a child screen with the current
 * data. A result 3 replaces the data with what the child returns and refreshes the summaries. Back
 * finishes the screen only after saveAndSync reports success.
 */
package com.valrevo.device.jallario.v2

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityValbeTorSetBinding
import com.valrevo.device.jallario.bean.WomenHealData
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick

/**
 * The women's-health settings ("woman_health_data"): tracking on the watch, the period and cycle
 * (/menstrual_set/activity) and the reminders (/menstrual_remind_set/activity). Back saves them
 * (server, phone, watch) and answers result 3 with the data.
 */
@Route(path = "/woman_health_set/activity/v2")
class ValbeTorSetActivity : BaseActivity<ValbeTorViewModel_v2, ActivityValbeTorSetBinding>() {
    /**
     * Registered as a field, since the result API requires registration before the activity
     * starts.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 3) {
            // Only result 3 is taken. The child returns a parceled copy, which replaces the data
            // held by the view model.
            result.data?.getParcelableExtra<WomenHealData>("woman_health_data")?.let { viewModel?.setHealthData(it) }
            showData()
        }
    }

    override fun createViewBinding() = ActivityValbeTorSetBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.setHealthData(intent.getParcelableExtra("woman_health_data"))
        viewModel?.ensureData()
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction { onBackPressed() }
        // A tap has already toggled the switch, so isChecked is the new state.
        viewBinding.swCycle.setOnClick { viewModel?.setOn(viewBinding.swCycle.isChecked) }
        viewBinding.llPeriodSet.setOnClick { open("/menstrual_set/activity") }
        viewBinding.llRemindSet.setOnClick { open("/menstrual_remind_set/activity") }
        showData()
    }

    private fun showData() {
        val model = viewModel ?: return
        viewBinding.swCycle.isChecked = model.isCycleOn()
        viewBinding.tvPeriodValue.text = getString(R.string.woman_health_period_summary,
            model.getMenstrualLength(), model.getCycleLength(), model.getHealthData()?.menstrualDate ?: "")
        viewBinding.tvRemindValue.text = getString(R.string.woman_health_remind_summary,
            model.getPeriod(), model.getOvulation(), model.getRemindTime())
    }

    private fun open(route: String) {
        val postcard = ARouter.getInstance().build(route).withParcelable("woman_health_data", viewModel?.getHealthData())
        // Resolves the route to its destination class, which build() alone leaves unset.
        LogisticsCenter.completion(postcard)
        // Started through the launcher, not through ARouter navigation, so the child's result
        // comes back to the callback above.
        launcher.launch(Intent(this, postcard.destination).putExtras(postcard.extras))
    }

    override fun onBackPressed() {
        // If saving fails, the screen stays open and the system back action never runs.
        viewModel?.saveAndSync { saved ->
            if (saved) {
                setResult(3, Intent().putExtra("woman_health_data", viewModel?.getHealthData()))
                finish()
            }
        }
    }
}
