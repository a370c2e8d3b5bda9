/*
 * Shows a daily sleep record on a card as an hours-and-minutes total, a start and end time, and a
 * segment chart. bindData first asks setEmptyState whether to stop. A zero total hides the text
 * and empties the chart. Otherwise each label is filled and the chart receives one fraction per
 * record.
 */
package com.valrevo.state.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.deepblu.deeprio.R
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.databinding.FragmentStateItemSleepBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import ext.setVisible
import listener.ItemClickListener
import app.sleep.SleepSegment
import util.DateParser
import java.util.Locale

/**
 * 睡眠 card：合计时长 + 起止时刻 + 分段图。
 */
class SleepItemViewBinder : BaseItemViewBinder<DBSleepBean, SleepItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = FragmentStateItemSleepBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    class ViewHolder(viewBinding: FragmentStateItemSleepBinding, itemClickListener: ItemClickListener<DBSleepBean>?) :
        BaseItemViewBinder.BaseViewHolder<DBSleepBean>(viewBinding.root, itemClickListener) {
        val binding = viewBinding

        override fun bindData(dbSleepBean: DBSleepBean) {
            // total_minute only decides emptiness and feeds the total label; the chart fractions
            // below use the summed record durations instead.
            val total = dbSleepBean.total_minute
            if (setEmptyState(total == 0)) return

            // Splits the minutes into hours and remainder, e.g. 450 becomes 7 and 30 for the
            // format string's two arguments.
            binding.sleepTotalTxt.text = String.format(
                itemView.context.getString(R.string.state_sleep_total_time),
                dbSleepBean.total_minute / 60, dbSleepBean.total_minute % 60
            )

            // A null list sums to 0. This sum, not total_minute, goes to formatSleepTime together
            // with the end date and time, and it is the denominator of every chart fraction.
            val totalSleepMin = dbSleepBean.recordList?.sumOf { it.duration_minutes } ?: 0
            val startTime = DateParser.formatSleepTime(
                totalSleepMin, dbSleepBean.year, dbSleepBean.month, dbSleepBean.day,
                dbSleepBean.end_time_hour, dbSleepBean.end_time_minute
            )
            val language = Locale.getDefault().language
            // For a language code containing "it" the bare time is shown; other locales wrap it in
            // the start-time string resource, and the end time below follows the same rule.
            binding.startTimeTxt.text = when {
                language.contains("it") -> startTime
                else -> String.format(itemView.context.getString(R.string.state_sleep_start_time), startTime)
            }
            val endTimeStr = String.format("%02d:%02d", dbSleepBean.end_time_hour, dbSleepBean.end_time_minute)
            binding.endTimeTxt.text = when {
                language.contains("it") -> endTimeStr
                else -> String.format(itemView.context.getString(R.string.state_sleep_end_time), endTimeStr)
            }

            val recordList = dbSleepBean.recordList
            if (!recordList.isNullOrEmpty()) {
                // Each segment gets its share of the summed duration, e.g. 90 of 450 minutes gives
                // 0.2, so the fractions add up to 1.
                val chartDataList = recordList.map {
                    SleepSegment(it.sleep_status, it.duration_minutes.toFloat() / totalSleepMin)
                }
                binding.sleepView.setValueList(chartDataList)
            } else {
                // A nonzero total can still arrive with no records; the last day's segments are
                // cleared, blank text with color 0 keeps the chart empty, and invalidate forces the
                // redraw.
                binding.sleepView.setValueList(mutableListOf())
                binding.sleepView.setNoDataText("")
                binding.sleepView.setNoDataTextColor(0)
                binding.sleepView.invalidate()
            }
        }

        /**
         * Toggles the no-data label against the three text views and returns its argument, so
         * bindData can write the check and the early return on one line.
         */
        fun setEmptyState(visible: Boolean): Boolean {
            binding.noDataTxt.setVisible(visible)
            binding.sleepTotalTxt.setVisible(!visible)
            binding.startTimeTxt.setVisible(!visible)
            binding.endTimeTxt.setVisible(!visible)
            // Only cleared when empty; the filled path sets or clears the chart list itself.
            if (visible) binding.sleepView.setValueList(mutableListOf())
            return visible
        }
    }
}
