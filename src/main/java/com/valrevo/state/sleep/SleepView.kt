package com.valrevo.state.sleep

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.sleep.SleepColors
import app.sleep.SleepSegment

/**
 * A night of sleep as one band: each stage a block of its colour, as wide as its share of the
 * night. With no stages it shows the no-data text.
 */
class SleepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var valueList: List<SleepSegment> = emptyList()
        private set
    private var noDataText = ""
    private val colors = SleepColors(context)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setValueList(list: List<SleepSegment>) {
        valueList = list
        invalidate()
    }

    fun setNoDataText(text: String) {
        noDataText = text
    }

    fun setNoDataTextColor(color: Int) {
        paint.color = color
    }

    override fun onDraw(canvas: Canvas) {
        if (valueList.isEmpty()) {
            canvas.drawText(noDataText, 0f, height / 2f, paint)
            return
        }
        var left = 0f
        valueList.forEach {
            paint.color = colors.getColorForStage(it.state)
            val right = left + it.fraction * width
            canvas.drawRect(left, 0f, right, height.toFloat(), paint)
            left = right
        }
    }
}
