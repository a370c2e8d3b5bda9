/*
 * Binds a DBHeartBean to a row with a minute-of-day line chart of heart-rate records. With no
 * records, updateEmptyState shows the no-data label over a cover colour. Otherwise, the last
 * record's value goes into the text and the records become chart points. Each point's x is a
 * running sum of offsets, and large gaps split the line into separate segments, which
 * ChartUtils.setLineData draws.
 */
package com.valrevo.state.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.deepblu.deeprio.R
import com.github.mikephil.charting.data.Entry
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.databinding.FragmentStateItemHeartrateBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import chart.ChartUtils
import ext.setInvisible
import ext.setVisible
import listener.ItemClickListener

class HeartrateItemViewBinder :
    BaseItemViewBinder<DBHeartBean, HeartrateItemViewBinder.ViewHolder>() {

    class ViewHolder(
        val viewBinding: FragmentStateItemHeartrateBinding,
        itemClickListener: ItemClickListener<DBHeartBean>?
    ) : BaseViewHolder<DBHeartBean>(viewBinding.root, itemClickListener) {
        override fun bindData(dbHeartBean: DBHeartBean) {
            if (dbHeartBean.recordList.isNullOrEmpty()) {
               updateEmptyState(true)
            } else {
              updateEmptyState(false)
                // The last record in the list supplies the value shown in the text.
                val data=dbHeartBean.recordList!!.last().data
                viewBinding.heartrateTxt.text= String.format(itemView.context.getString(R.string.state_heart_rate_last),data)
                // The chart is reset and then set up again, so a recycled holder starts from a
                // clean state before the axis range is fixed.
                ChartUtils.resetLineChart(viewBinding.heartrateChart)
                ChartUtils.setupLineChart(viewBinding.heartrateChart)
                // 设置 X 轴范围为 1 天的分钟数（0-1440）
                viewBinding.heartrateChart.getXAxis().setAxisMinimum(0f);
                viewBinding.heartrateChart.getXAxis().setAxisMaximum(1440f);
                // The x position starts at minute_offset, and each record's offset is added to it
                // in turn, so offsets are gaps from the previous record.
                var minute=dbHeartBean.minute_offset
                // 存储分段数据的列表，每段是一系列 Entry
                val segments = mutableListOf<MutableList<Entry>>()

                dbHeartBean.recordList?.forEach { record ->
                    minute += record.offset// 更新累积分钟

                    val entry = Entry(minute.toFloat(), record.data.toFloat())
                    // 判断是否为独立心率记录（30分钟以上认为独立）
                    if (record.offset > 30) {
                        val singleSegment = mutableListOf(entry)
                        segments.add(singleSegment)
                    } else {
                        // 合并到最后一个分段（如果存在），否则创建新分段
                        if (segments.isNotEmpty()) {
                            segments.last().add(entry)
                        } else {
                            val newSegment = mutableListOf(entry)
                            segments.add(newSegment)
                        }
                    }
                }

                ChartUtils.setLineData(viewBinding.heartrateChart, segments)
            }
        }

        fun updateEmptyState(isNoData: Boolean) {
            viewBinding.noDataTxt.setVisible(isNoData)
            viewBinding.heartrateTxt.setInvisible(isNoData)
            // The cover colour sits behind the empty chart, and the chart's own no-data text is
            // blanked so only noDataTxt shows.
            viewBinding.heartrateChart.setBackgroundResource(if (isNoData) R.color.state_heartrate_cover_color else R.color.transparent)
            viewBinding.heartrateChart.setNoDataText("")
            if (isNoData) {
                viewBinding.heartrateChart.clear()
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = FragmentStateItemHeartrateBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }
}
