package com.valrevo.state.detail

import android.os.Bundle
import android.widget.TextView
import com.deepblu.deeprio.R
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.valrevo.databinding.FragmentStepDayBinding
import com.valrevo.mvvm.base.BaseFragment
import ext.setOnClick
import ext.setVisible
import java.time.format.DateTimeFormatter

/**
 * One period tab of a detail screen: the period, a step to the one before or after, the summary
 * and the bars; "no data" for a period without any. The range comes from the arguments ("range"),
 * else from the tab's own class.
 */
open class HealthPeriodFragment : BaseFragment<HealthDetailViewModel, FragmentStepDayBinding>() {
    open val defaultRange = HealthDetailViewModel.DAY
    private val range get() = arguments?.getString("range") ?: defaultRange
    private val kind get() = (requireActivity() as HealthDetailActivity<*>).kind

    override fun createViewBinding() = FragmentStepDayBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.getSummary()?.observe(viewLifecycleOwner) { show(it) }
    }

    override fun initView() {
        viewBinding.root.findViewById<TextView>(R.id.totalStepsTitleTxt).setText(if (kind.summed) R.string.health_total else R.string.health_average)
        viewBinding.root.findViewById<TextView>(R.id.highestStepsTitleTxt).setText(R.string.health_highest)
        viewBinding.lastImg.setOnClick { if (viewModel?.step(range, -1) == true) viewModel?.load(kind, range) }
        viewBinding.nextImg.setOnClick { if (viewModel?.step(range, 1) == true) viewModel?.load(kind, range) }
        viewModel?.load(kind, range)
    }

    private fun show(summary: HealthDetailViewModel.Summary) {
        viewBinding.dayTxt.text = when (range) {
            HealthDetailViewModel.DAY -> summary.from.toString()
            HealthDetailViewModel.MONTH -> summary.from.format(DateTimeFormatter.ofPattern("yyyy-MM"))
            HealthDetailViewModel.YEAR -> summary.from.year.toString()
            else -> "${summary.from} – ${summary.to}"
        }
        val hasData = summary.main != null
        viewBinding.hasDataLayout.setVisible(hasData)
        viewBinding.noDataTxt.setVisible(!hasData)
        viewBinding.noDataImg.setVisible(!hasData)
        viewBinding.totalStepsNumTxt.text = format(summary.main)
        viewBinding.highestStepsNumTxt.text = format(summary.highest)
        viewBinding.barChart.data = if (hasData) BarData(BarDataSet(summary.entries, "")) else null
        viewBinding.barChart.invalidate()
    }

    /** A value as the kind reads: sleep in hours and minutes, the rest with their unit. */
    private fun format(value: Int?): String = when {
        value == null -> "--"
        kind == HealthKind.SLEEP -> getString(R.string.state_sleep_total_time, value / 60, value % 60)
        kind.unit == 0 -> value.toString()
        else -> "$value ${getString(kind.unit)}"
    }

    companion object {
        fun newInstance(range: String) = HealthPeriodFragment().apply { arguments = Bundle().apply { putString("range", range) } }
    }
}
