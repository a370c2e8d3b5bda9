package com.valrevo.widget.barchart

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart

/** A bar chart whose bars have round tops. */
class RoundCornerBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BarChart(context, attrs) {
    var radius = 0f
}
