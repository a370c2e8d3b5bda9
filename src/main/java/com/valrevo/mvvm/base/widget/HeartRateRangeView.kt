package com.valrevo.mvvm.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A bar of heart-rate zones: each item a coloured stretch from start to end (on the scale 0 to the
 * last item's end) with its name under it.
 */
class HeartRateRangeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** A zone: its name, colour, corner radius (share of the bar's height) and its span on the scale. */
    data class ItemData(val name: String, val color: Int, val corner: Float, val start: Float, val end: Float)

    private val items = ArrayList<ItemData>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun setItems(items: ArrayList<ItemData>) {
        this.items.clear()
        this.items.addAll(items)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val scale = items.maxOfOrNull { it.end } ?: return
        val from = items.minOf { it.start }
        val barHeight = height / 2f
        paint.textSize = barHeight / 2
        paint.textAlign = Paint.Align.CENTER
        items.forEach { item ->
            rect.set(width * (item.start - from) / (scale - from), 0f, width * (item.end - from) / (scale - from), barHeight)
            paint.color = item.color
            canvas.drawRoundRect(rect, barHeight * item.corner, barHeight * item.corner, paint)
            canvas.drawText(item.name, rect.centerX(), height - paint.textSize / 2, paint)
        }
    }
}
