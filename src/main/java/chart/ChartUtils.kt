/*
 * Configures MPAndroidChart line and bar charts for small cards: the setup methods hide
 * description, legend, both y axes and touch, and the setters replace the whole data object and
 * call invalidate so the chart redraws at once.
 */
package chart

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/** The line and bar charts of the dashboard's cards: no axes, labels or touch; data only. */
object ChartUtils {
    /**
     * Drops only the data; the styling from setupLineChart stays, so the chart does not need to be
     * set up again.
     */
    fun resetLineChart(chart: LineChart) = chart.clear()

    fun setupLineChart(chart: LineChart) {
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setTouchEnabled(false)
        chart.axisLeft.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setDrawLabels(false)
    }

    /** One line per segment, so a gap in the readings is a gap in the chart. */
    fun setLineData(chart: LineChart, segments: List<List<Entry>>) {
        chart.data = LineData(segments.map { segment ->
            LineDataSet(segment, "").apply {
                // A one-point segment has no line to draw, so it gets a circle to stay visible;
                // longer segments are drawn as plain lines.
                setDrawCircles(segment.size == 1)
                setDrawValues(false)
            }
        })
        chart.invalidate()
    }

    fun initBarChart(chart: BarChart) {
        chart.clear()
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setTouchEnabled(false)
        chart.axisLeft.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.xAxis.setDrawGridLines(false)
        // With the x range set from -0.5 to 23.5, bars at whole x values 0 through 23 have half a
        // unit on each side, so neither end bar is cut at the edge.
        chart.xAxis.axisMinimum = -0.5f
        chart.xAxis.axisMaximum = 23.5f
    }

    fun setBarData(chart: BarChart, values: List<BarEntry>, shadowColor: Int, color: Int) {
        chart.data = BarData(BarDataSet(values, "").apply {
            // color fills the bars; barShadowColor shows only if the chart draws bar shadows, and
            // initBarChart does not turn that on.
            this.color = color
            barShadowColor = shadowColor
            setDrawValues(false)
        })
        chart.invalidate()
    }
}
