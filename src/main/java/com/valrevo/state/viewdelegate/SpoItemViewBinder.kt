/*
 * Shows a day's SpO2 samples on a card as the newest reading in percent plus a scatter chart.
 * bindData switches to the empty state when the list is null or empty. Otherwise it sets the text,
 * fixes the axis ranges and then calls setChartData; that order matters because the range renderer
 * reads the right axis maximum. setChartData sorts the samples by utc_seconds in place and groups
 * them by DateParser.toMinuteKey. Each group becomes one Entry carrying a SpoRecord summary,
 * routed to one of three data sets by its sample count and spread.
 */
package com.valrevo.state.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import chart.ChartHelper
import com.deepblu.deeprio.R
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.databinding.FragmentStateItemSpoBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.spo.bean.SpoRecord
import com.valrevo.state.bean.SpoDbItem
import com.valrevo.widget.scatterchart.HollowCircleScatterShapeRenderer
import com.valrevo.widget.scatterchart.LineScatterShapeRenderer
import com.valrevo.widget.scatterchart.RectangleScatterShapeRenderer
import ext.setInvisible
import ext.setVisible
import listener.ItemClickListener
import util.DateParser

/**
 * SpO2 card。
 *
 * 数据来自 DBSpoBean.recordList:List<SpoDbItem>。
 * 显示：最新一次 SpO2 百分比文本 + ScatterChart 24h 散点。
 */
class SpoItemViewBinder : BaseItemViewBinder<DBSpoBean, SpoItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = FragmentStateItemSpoBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    class ViewHolder(viewBinding: FragmentStateItemSpoBinding, itemClickListener: ItemClickListener<DBSpoBean>?) :
        BaseItemViewBinder.BaseViewHolder<DBSpoBean>(viewBinding.root, itemClickListener) {
        val binding = viewBinding

        override fun bindData(dbSpoBean: DBSpoBean) {
            // The same list is later sorted in place by setChartData, so the bean's list order
            // changes as a side effect of binding.
            val recordList = dbSpoBean.recordList
            if (recordList.isNullOrEmpty()) {
                setEmptyState(true)
                return
            }
            setEmptyState(false)

            // The latest sample by utc_seconds, whatever order the list is in (setChartData sorts
            // it in place only afterwards).
            binding.spoTxt.text = "${recordList.sortedWith(UtcSecondsComparator()).last().spo2_val}%"

            ChartHelper.prepare(binding.spoChart)
            // All data sets depend on the right axis, so samples are plotted against its 0 to 110
            // range while x runs from 0 to 24.
            binding.spoChart.xAxis.axisMinimum = 0f
            binding.spoChart.xAxis.axisMaximum = 24f
            binding.spoChart.axisRight.axisMinimum = 0f
            binding.spoChart.axisRight.axisMaximum = 110f
            setChartData(dbSpoBean.recordList)
        }

        /**
         * Empty shows the no-data label, hides the reading and puts the cover color behind the
         * chart; filled makes the background transparent. The blank no-data text stops the chart
         * printing its own message. Data is cleared only when empty, since setChartData replaces
         * it otherwise.
         */
        fun setEmptyState(visible: Boolean) {
            binding.nodataTxt.setVisible(visible)
            binding.spoTxt.setInvisible(visible)
            binding.spoChart.setBackgroundResource(
                if (visible) R.color.state_heartrate_cover_color else R.color.transparent
            )
            binding.spoChart.setNoDataText("")
            if (visible) binding.spoChart.clear()
        }

        fun setChartData(recordList: MutableList<SpoDbItem>?) {
            // Lists of one or no items need no sorting. After sorting, each group below receives
            // its items in time order, so first and last are its earliest and latest samples.
            if (recordList != null && recordList.size > 1) {
                recordList.sortWith(UtcSecondsComparator())
            }

            // 数据分三组：
            //  - count==1：单条样本 → marker_line 空心圆
            //  - count>1 && min==max：同值样本 → marker_line 横线
            //  - count>1 && min!=max：min/max 范围样本 → chart_line 方块
            val singleEntries = ArrayList<Entry>()
            // Range groups (min != max) go to rangeEntries, same-value groups to sameValueEntries.
            val rangeEntries = ArrayList<Entry>()
            val sameValueEntries = ArrayList<Entry>()

            if (recordList != null && recordList.isNotEmpty()) {
                // 按 x 轴 key 分组，每组统计 min/max/avg
                val minuteGroups = mutableMapOf<Int, MutableList<SpoDbItem>>()
                for (item in recordList) {
                    val offset = DateParser.toMinuteKey(item.utc_seconds)
                    val group = minuteGroups.getOrPut(offset) { mutableListOf() }
                    group.add(item)
                }

                val sortedMinuteOffsets = minuteGroups.entries.sortedWith(EntryKeyComparator())
                for ((offset, items) in sortedMinuteOffsets) {
                    // Each group is reduced to average, extremes and count; e.g. samples 96, 98,
                    // 98 under one key give min 96, max 98 and count 3, so the entry goes to the
                    // range set.
                    val avg = items.sumOf { it.spo2_val } / items.size

                    val maxSpo = items.maxOf { it.spo2_val }
                    val minSpo = items.minOf { it.spo2_val }
                    val count = items.size

                    val record = SpoRecord()
                    record.min = minSpo
                    record.max = maxSpo
                    record.avg = avg
                    record.count = count
                    record.value = avg
                    // The group's earliest and latest samples give the start and end offsets of
                    // the span it covers.
                    record.preMinuteOffset = DateParser.toMinuteOffset(items.first().utc_seconds)
                    record.minute_offset = DateParser.toMinuteOffset(items.last().utc_seconds)

                    // x is the group key and y the average; the SpoRecord travels along as the
                    // entry's data object.
                    val entry = Entry(offset.toFloat(), avg.toFloat(), record)
                    when {
                        count == 1 -> singleEntries.add(entry)
                        count > 1 && minSpo == maxSpo -> sameValueEntries.add(entry)
                        count > 1 && maxSpo > minSpo -> rangeEntries.add(entry)
                        else -> singleEntries.add(entry)
                    }
                }
            }

            // A highlight color of 0 is fully transparent, so selecting a point draws no visible
            // highlight; the other two sets repeat this setup.
            val singleDataSet = ScatterDataSet(singleEntries, "")
            singleDataSet.axisDependency = YAxis.AxisDependency.RIGHT
            val strokeWidth = binding.spoChart.context.resources.getDimension(R.dimen.dp_1)
            singleDataSet.shapeRenderer = HollowCircleScatterShapeRenderer(strokeWidth)
            singleDataSet.color = binding.spoChart.context.getColor(R.color.spo_marker_line)
            singleDataSet.setHighLightColor(0)

            val sameValueDataSet = ScatterDataSet(sameValueEntries, "")
            sameValueDataSet.axisDependency = YAxis.AxisDependency.RIGHT
            sameValueDataSet.shapeRenderer = LineScatterShapeRenderer(strokeWidth)
            sameValueDataSet.color = binding.spoChart.context.getColor(R.color.spo_marker_line)
            sameValueDataSet.setHighLightColor(0)

            val rangeDataSet = ScatterDataSet(rangeEntries, "")
            rangeDataSet.axisDependency = YAxis.AxisDependency.RIGHT
            // The rectangle renderer is given the right axis maximum, which bindData set to 110
            // before calling this method.
            rangeDataSet.shapeRenderer = RectangleScatterShapeRenderer(binding.spoChart.axisRight.axisMaximum)
            rangeDataSet.color = binding.spoChart.context.getColor(R.color.spo_chart_line)
            rangeDataSet.setHighLightColor(0)

            singleDataSet.scatterShapeSize = binding.spoChart.context.resources.getDimension(R.dimen.dp_6)
            sameValueDataSet.scatterShapeSize = binding.spoChart.context.resources.getDimension(R.dimen.dp_5)
            rangeDataSet.scatterShapeSize = binding.spoChart.context.resources.getDimension(R.dimen.dp_5)

            // The sets are added as single, same-value, then range, which is the order the chart
            // draws them.
            val dataSets = ArrayList<IScatterDataSet>()
            dataSets.add(singleDataSet)
            dataSets.add(sameValueDataSet)
            dataSets.add(rangeDataSet)
            val data = ScatterData(dataSets)
            // Value labels are enabled for all three sets, and invalidate redraws the chart with
            // the new data.
            data.setDrawValues(true)
            binding.spoChart.data = data
            binding.spoChart.invalidate()
        }

        /**
         * Orders samples by ascending utc_seconds. It is used both to pick the newest reading and
         * to sort the list before grouping.
         */
        class UtcSecondsComparator : Comparator<SpoDbItem> {
            override fun compare(a: SpoDbItem, b: SpoDbItem): Int {
                return a.utc_seconds.compareTo(b.utc_seconds)
            }
        }

        /**
         * Orders grouped map entries by ascending key so chart entries come out left to right.
         */
        class EntryKeyComparator : Comparator<Map.Entry<Int, List<SpoDbItem>>> {
            override fun compare(a: Map.Entry<Int, List<SpoDbItem>>, b: Map.Entry<Int, List<SpoDbItem>>): Int {
                return a.key.compareTo(b.key)
            }
        }
    }
}
