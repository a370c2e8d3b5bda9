/*
 * Binds a CalorieBean to a list row. bindData first decides whether the row is empty and writes
 * the summary text, then resets the bar chart and fills it. setChartData turns the record list
 * into 24 hourly bars and passes them, with two resource colours, to ChartUtils.
 * onCreateViewHolder inflates the row layout and hands each holder the base binder's item click
 * listener.
 */
package com.valrevo.state.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.deepblu.deeprio.R
import com.github.mikephil.charting.data.BarEntry
import com.valrevo.databinding.FragmentStateItemCalorieBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.state.bean.CalorieBean
import com.valrevo.state.bean.StepsRecord
import com.valrevo.widget.barchart.RoundCornerBarChart
import chart.ChartUtils
import ext.setInvisible
import ext.setVisible
import listener.ItemClickListener
import user.session.UserSession

class CalorieItemViewBinder :
    BaseItemViewBinder<CalorieBean, CalorieItemViewBinder.ViewHolder>() {

    class ViewHolder(
        val viewBinding: FragmentStateItemCalorieBinding,
        itemClickListener: ItemClickListener<CalorieBean>?
    ) : BaseViewHolder<CalorieBean>(viewBinding.root, itemClickListener) {
        override fun bindData(calorieBean: CalorieBean) {
            // A row counts as empty only when both conditions hold. A nonzero cal with no records
            // still shows the text, above 24 zero bars.
            val isNoData = calorieBean.cal == 0 && calorieBean.recordList.isNullOrEmpty()
            updateEmptyState(isNoData)
            // The second format argument is the session's calories value, or 500 when loginResult
            // or that value is null.
            viewBinding.spoTxt.text = String.format(
                itemView.context.getString(R.string.state_calorie),
                calorieBean.cal, UserSession.loginResult?.calories ?: 500
            )
            // 初始化或重置图表
            ChartUtils.initBarChart(viewBinding.calorieChart)

            // 设置数据
            setChartData(viewBinding.calorieChart, calorieBean.recordList)

        }

        fun setChartData(chart: RoundCornerBarChart, records: MutableList<StepsRecord>?) {
            // The list always holds 24 entries, with x from 0 to 23, so hours without records
            // still get a zero bar.
            val values = ArrayList<BarEntry>()
            
            // 初始化24小时的0值数据
            for (i in 0..23) {
                values.add(BarEntry(i * 1.0f, 0f))
            }
            
            // 如果有记录，按小时分组并累加卡路里
            if (!records.isNullOrEmpty()) {
                // Only hours 0 to 23 are looked up below, so records whose hour falls outside that
                // range are dropped.
                val hourGroups = records.groupBy { it.hour }
                
                // 遍历每个小时，累加该小时的卡路里值
                for (hour in values.indices) {
                    val hourRecords = hourGroups[hour]
                    if (!hourRecords.isNullOrEmpty()) {
                        val totalCalories = hourRecords.sumBy { it.calories }
                        // This replaces the zero value with the hour's total. For example, two
                        // hour-8 records of 20 and 15 give bar 8 a height of 35.
                        values[hour].setVals(floatArrayOf(totalCalories.toFloat()))
                    }
                }
            }
            
            val shadowColor = ContextCompat.getColor(chart.context, R.color.state_calories_chart_shadow_color)
            
            val lineColor = ContextCompat.getColor(chart.context, R.color.state_calories_chart_line_color)

            ChartUtils.setBarData(
                viewBinding.calorieChart,
                values,
                shadowColor,
                lineColor
            )
        }

        fun updateEmptyState(isNoData: Boolean) {
                viewBinding.noDataTxt.setVisible(isNoData)
                viewBinding.spoTxt.setInvisible(isNoData)
                if (isNoData) {
                    viewBinding.calorieChart.clear()
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = FragmentStateItemCalorieBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }
}
