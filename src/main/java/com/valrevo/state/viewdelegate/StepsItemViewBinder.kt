/*
 * Binds a DBStepsBean into a daily steps card: a background chosen by the session user's sex, the
 * step count against a goal, the walked distance in km or miles, and a 24-bar hourly chart.
 * Distance is converted with the session unit, or GsonUtils2.defaultUnit when no login is present,
 * and may be floored to two decimals. The chart starts as 24 zero bars indexed by hour, and each
 * bar is then replaced by the summed step_count of that hour's records. BarChartHelper.setupChart
 * runs before the bars are rendered on every bind.
 */
package com.valrevo.state.viewdelegate

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.deepblu.deeprio.R
import com.github.mikephil.charting.data.BarEntry
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.databinding.FragmentStateItemStepsBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.state.bean.StepsRecord
import com.valrevo.widget.barchart.RoundCornerBarChart
import java.math.BigDecimal
import java.math.RoundingMode
import ext.StringFormatUtils
import listener.ItemClickListener
import module.UnitConversions
import user.session.UserSession
import util.BarChartHelper
import util.GsonUtils2

class StepsItemViewBinder : BaseItemViewBinder<DBStepsBean, StepsItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = FragmentStateItemStepsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    class ViewHolder(
            val binding: FragmentStateItemStepsBinding,
            listener: ItemClickListener<DBStepsBean>?,
    ) : BaseViewHolder<DBStepsBean>(binding.root, listener) {
        /**
         * The layout's original size, read once in pixels, so a recycled holder can restore it
         * after an earlier bind shrank the text.
         */
        private val distanceTextSize = binding.distanceTxt.textSize

        override fun bindData(item: DBStepsBean) {
            // Only isMan == true selects the male background; a missing login or false gives the
            // female one.
            binding.stepsLayout.setBackgroundResource(if (UserSession.loginResult?.isMan == true)
                R.mipmap.state_male_backgroud
            else
                R.mipmap.state_female_background)
            // Without a login or a steps_goal, the goal text falls back to "8000".
            binding.stepsNumTxt.text = "/" + java.lang.String.format(itemView.resources.getString(R.string.step_total_num_string), UserSession.loginResult?.steps_goal ?: "8000")
            binding.endTimeTxt.text = item.step.toString()
            val distance = item.distance
            val unit = UserSession.loginResult?.unit ?: GsonUtils2.defaultUnit
            var distanceVal = UnitConversions.convertDistance(distance, unit)
            // Going through the float's string form keeps BigDecimal from expanding its binary
            // value; for example, 3.4567 floors to 3.45 rather than rounding to 3.46.
            distanceVal = if (GsonUtils2.shouldFloorDistance(this@ViewHolder.itemView.context)) {
                BigDecimal(distanceVal.toString()).setScale(2, RoundingMode.FLOOR).toFloat()
            } else {
                distanceVal
            }
            val distanceStr = StringFormatUtils.format(itemView.context.getString(R.string.state_steps_distance), distanceVal)
            // The elvis binds tighter than ==, so the resolved unit is compared with 0: 0 gives km
            // and any other value gives miles.
            val unitStr = if (UserSession.loginResult?.unit ?: GsonUtils2.defaultUnit == 0)
                itemView.context.getString(R.string.sport_km)
            else
                itemView.context.getString(R.string.sport_mile)
            binding.distanceTxt.text = distanceStr + unitStr
            // Only texts longer than 20 characters are shrunk to size 12; others get the layout's size.
            if (binding.distanceTxt.text.length > 20) {
                binding.distanceTxt.textSize = 12f
            } else {
                // The textSize getter returns pixels, so the restore uses COMPLEX_UNIT_PX, while
                // the plain setter above takes sp.
                binding.distanceTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, distanceTextSize)
            }
            BarChartHelper.setupChart(binding.stepsBarchart)
            renderStepsChart(binding.stepsBarchart, item.recordList)
        }

        private fun renderStepsChart(barChart: RoundCornerBarChart, recordList: List<StepsRecord>?) {
            val entries = ArrayList<BarEntry>()
            // 初始化今天24小时
            for (i in 0..23) {
                // The x value is the hour index, so bar i always stands for hour i, and hours
                // without records stay at 0.
                entries.add(BarEntry(i * 1.0F, 0F))
            }
            // 有数据，根据每个小时的数据，算出总和，赋值给entries
            if (!recordList.isNullOrEmpty()) {
                // 根据小时，把数据分组
                val map = LinkedHashMap<Int?, ArrayList<StepsRecord?>?>()
                // Records are grouped by hour; a null hour or one outside 0..23 forms a group that
                // the per-index lookup below never reads.
                for (record in recordList) {
                    var list = map[record.hour]
                    if (list == null) {
                        list = ArrayList()
                        map[record.hour] = list
                    }
                    list.add(record)
                }
                // Sums each hour's group into its bar; for example, two records at hour 9 with 120
                // and 80 steps give bar 9 a value of 200.
                entries.forEachIndexed { index, barEntry ->
                    val list = map[index]
                    // 没有数据
                    if (list.isNullOrEmpty()) {
                        return@forEachIndexed
                    }
                    var sumSteps = 0
                    list.forEach {
                        // A null record or a null step_count in a group throws a
                        // NullPointerException here and ends the bind.
                        sumSteps += it?.step_count!!
                    }
                    barEntry.setVals(floatArrayOf(sumSteps.toFloat()))
                }
            }
            val shadowColor = ContextCompat.getColor(barChart.context, R.color.state_steps_chart_shadow_color)
            val gradientStartColor = ContextCompat.getColor(barChart.context, R.color.state_steps_chart_start_color)
            val gradientEndColor = ContextCompat.getColor(barChart.context, R.color.state_steps_chart_end_color)
            BarChartHelper.setBarData(binding.stepsBarchart, entries, shadowColor, gradientStartColor, gradientEndColor)
        }
    }
}
