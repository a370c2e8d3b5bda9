package util

import chart.ChartUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry

/** The hourly step bars of the steps card. */
object BarChartHelper {
    fun setupChart(chart: BarChart) = ChartUtils.initBarChart(chart)

    /** The bars take the gradient's end colour; the stand-in chart draws no gradient. */
    fun setBarData(chart: BarChart, entries: List<BarEntry>, shadowColor: Int, startColor: Int, endColor: Int) =
        ChartUtils.setBarData(chart, entries, shadowColor, endColor)
}
