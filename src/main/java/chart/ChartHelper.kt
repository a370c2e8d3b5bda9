package chart

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

/** The scatter and coloured-bar charts of the dashboard's cards. */
object ChartHelper {
    /** No description, legend, touch or left axis; the right axis carries the values. */
    fun prepare(chart: BarLineChartBase<*>) {
        chart.clear()
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setTouchEnabled(false)
        chart.axisLeft.isEnabled = false
        chart.xAxis.setDrawGridLines(false)
    }

    fun initChart(chart: BarChart) = prepare(chart)

    fun setChartData(chart: BarChart, dataSets: List<IBarDataSet>) {
        chart.data = BarData(dataSets).apply { setDrawValues(false) }
        chart.invalidate()
    }
}
