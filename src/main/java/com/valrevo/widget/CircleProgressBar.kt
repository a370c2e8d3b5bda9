/*
 * Draws one arc that starts at 12 o'clock and runs clockwise. Assigning progress redraws the view
 * through invalidate.
 */
package com.valrevo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring filled to its percentage (0..100). */
class CircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 12f }

    override fun onDraw(canvas: Canvas) {
        val w = paint.strokeWidth
        // Each percent is 3.6 degrees, so 50 gives half a ring. The rect is inset by the stroke
        // width so the stroke stays inside the view.
        canvas.drawArc(RectF(w, w, width - w, height - w), -90f, progress * 3.6f, false, paint)
    }
}
