/*
 * Draws two concentric arcs that start at 12 o'clock and run clockwise. Each setter stores its
 * value and calls invalidate, so onDraw redraws with the new value.
 */
package com.valrevo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Two rings, one inside the other, each filled to its percentage (0..100).
 */
class ActivityProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    /**
     * Both values are readable from outside but change only through the setters, which also
     * trigger the redraw.
     */
    var inProgress = 0L
        private set
    var outProgress = 0
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 12f }

    fun setInCircleBarProgress(progress: Long) {
        inProgress = progress
        invalidate()
    }

    fun setOutCircleBarProgress(progress: Int) {
        outProgress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val outer = RectF(paint.strokeWidth, paint.strokeWidth, width - paint.strokeWidth, height - paint.strokeWidth)
        // Each percent is 3.6 degrees, so 25 sweeps 90 degrees. The rect is inset by the stroke
        // width to keep the stroke inside the view.
        canvas.drawArc(outer, -90f, outProgress * 3.6f, false, paint)
        // The inner ring's path sits two stroke widths (24 px) inside the outer one, which leaves
        // a 12 px gap between the two 12 px strokes.
        val inset = paint.strokeWidth * 2
        canvas.drawArc(RectF(outer.left + inset, outer.top + inset, outer.right - inset, outer.bottom - inset), -90f, inProgress * 3.6f, false, paint)
    }
}
