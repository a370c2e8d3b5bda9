/*
 * Binds a DBStressBean into a row with the latest stress reading and a bar chart of hourly
 * averages. The chart has a 0–24 x-axis and 0–100 on both y-axes. bindData either switches to the
 * no-data look when recordList is null or empty, or shows the newest value with a unit from
 * StressHelper, configures the chart axes, and calls bindStressChart. That method sorts the list
 * in place by utc_seconds, groups it by hour of day via DateParser, and averages each hour. It
 * gives each bar its own data set so each bar can be coloured by its value. The two nested
 * comparators supply the time order and the hour-key order.
 */
package com.valrevo.state.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import stress.StressHelper
import com.deepblu.deeprio.R
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.valrevo.database.entities.DBStressBean
import com.valrevo.databinding.FragmentStateItemStressBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.state.bean.StressDbItem
import java.util.ArrayList
import chart.ChartHelper
import util.DateParser
import ext.setInvisible
import ext.setVisible
import listener.ItemClickListener

/**
 * 压力的ViewBinder
 */
class StressItemViewBinder : BaseItemViewBinder<DBStressBean, StressItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = FragmentStateItemStressBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    class ViewHolder(
        viewBinding: FragmentStateItemStressBinding, itemClickListener: ItemClickListener<DBStressBean>?
    ) : BaseViewHolder<DBStressBean>(viewBinding.root, itemClickListener) {
        val binding = viewBinding
        override fun bindData(model: DBStressBean) {
            val list = model.recordList
            if (list.isNullOrEmpty()) {
                // A null or empty record list only toggles the no-data views, and the chart is
                // cleared there.
                setNoDataVisibility(true)
            } else {
                setNoDataVisibility(false)
                // The latest record by utc_seconds, whatever order the list is in (bindStressChart
                // sorts it in place only afterwards).
                val latestValue = list.sortedWith(StressTimeComparator()).last().value
                val unit = itemView.context.let { StressHelper.unitFor(it, latestValue) }
                binding.stressTxt.text = latestValue.toString() + unit
                // The axis settings come after initChart so that they apply on top of its setup,
                // and they are reapplied on each bind of a reused holder.
                ChartHelper.initChart(binding.stressChart)
                // The x range 0–24 lets each hour key from DateParser sit at its own position.
                // Both y-axes span 0–100 with 5 labels, and grid lines are drawn from the right
                // axis in state_line_color.
                binding.stressChart.xAxis.axisMinimum = 0f
                binding.stressChart.xAxis.axisMaximum = 24f
                binding.stressChart.axisRight.axisMinimum = 0f
                binding.stressChart.axisRight.axisMaximum = 100f
                binding.stressChart.axisLeft.axisMinimum = 0f
                binding.stressChart.axisLeft.axisMaximum = 100f
                binding.stressChart.axisLeft.setLabelCount(5)
                binding.stressChart.axisRight.isEnabled = true
                binding.stressChart.axisRight.setDrawGridLines(true)
                binding.stressChart.axisRight.setDrawAxisLine(false)
                binding.stressChart.axisRight.setLabelCount(5)
                binding.stressChart.axisRight.gridColor = itemView.context.getColor(R.color.state_line_color)

                // The model's own list is passed in, so sorting inside bindStressChart changes
                // model.recordList itself.
                bindStressChart(list)
            }
        }

        /**
         * setInvisible hides stressTxt but keeps its space. With noData false, the chart
         * background turns transparent and the existing data is left for bindStressChart to
         * replace. The empty no-data text keeps the chart from drawing its own placeholder
         * message.
         */
        fun setNoDataVisibility(noData: Boolean) {
            binding.noDataTxt.setVisible(noData)
            binding.stressTxt.setInvisible(noData)
            binding.stressChart.setBackgroundResource(if (noData) R.color.state_stress_cover_color else R.color.transparent)
            binding.stressChart.setNoDataText("")
            if (noData) {
                binding.stressChart.clear()
            }
        }

        fun bindStressChart(stressList: MutableList<StressDbItem>) {
            // The list is sorted in place only when it holds more than one item.
            if (stressList.size > 1) {
                stressList.sortWith(StressTimeComparator())
            }

            // 按小时分组，每小时取平均压力值作为一根柱子
            val groupedByHour = stressList.groupBy { item ->
                DateParser.getHourOfDay(item.utc_seconds)
            }

            val entries: MutableList<BarEntry> = ArrayList()

            // Map entries are sorted by hour so bars are added in ascending x order.
            groupedByHour.entries.sortedWith(StressEntryKeyComparator()).forEach {
                // For example, readings 30, 40 and 50 in hour 9 give 120 / 3 = 40, which becomes a
                // bar at x = 9, y = 40.
                val averageValueForHour = (it.value.sumOf { entry -> entry.value }) / it.value.size
                entries.add(BarEntry(it.key.toFloat(), averageValueForHour.toFloat()))
            }

            val barDataSets = ArrayList<IBarDataSet>()

            // Each bar gets its own one-entry data set so that colorFor can pick a colour from
            // that bar's average, truncated to Int. A shadow colour of 0 is fully transparent.
            entries.forEach {
                val dataSet = BarDataSet(mutableListOf(it), "")
                dataSet.color = itemView.context.let { context -> StressHelper.colorFor(context, it.y.toInt()) }

                dataSet.barShadowColor = 0

                barDataSets.add(dataSet)
            }
            ChartHelper.setChartData(binding.stressChart, barDataSets)
        }

        /**
         * Orders records by utc_seconds, ascending; it is used both to find the latest value and
         * to sort the list.
         */
        class StressTimeComparator : Comparator<StressDbItem> {
            override fun compare(o1: StressDbItem, o2: StressDbItem): Int {
                return compareValues(o1.utc_seconds, o2.utc_seconds)
            }
        }

        /**
         * Orders hour groups by their hour key, ascending.
         */
        class StressEntryKeyComparator : Comparator<Map.Entry<Int, List<StressDbItem>>> {
            override fun compare(o1: Map.Entry<Int, List<StressDbItem>>, o2: Map.Entry<Int, List<StressDbItem>>): Int {
                return compareValues(o1.key, o2.key)
            }
        }
    }
}
