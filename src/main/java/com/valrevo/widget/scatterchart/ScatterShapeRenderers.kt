/*
 * Three shape renderers for a scatter chart. The chart calls renderShape for each point with the
 * point's pixel position and the chart's paint. Each renderer takes its size from the data set
 * through size().
 */
package com.valrevo.widget.scatterchart

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * A data set that is not a ScatterDataSet gets 15 as its shape size.
 */
private fun IScatterDataSet.size() = (this as? ScatterDataSet)?.scatterShapeSize ?: 15f

/** A single reading: a hollow circle. */
class HollowCircleScatterShapeRenderer(private val strokeWidth: Float) : IShapeRenderer {
    override fun renderShape(c: Canvas, dataSet: IScatterDataSet, viewPortHandler: ViewPortHandler, posX: Float, posY: Float, renderPaint: Paint) {
        // The paint is reused across points, so the width, and here the style, are set again on
        // every call.
        renderPaint.style = Paint.Style.STROKE
        renderPaint.strokeWidth = strokeWidth
        // The radius is half the shape size, so a size of 15 gives a circle of radius 7.5 px.
        c.drawCircle(posX, posY, dataSet.size() / 2, renderPaint)
    }
}

/** Several equal readings: a short horizontal line. */
class LineScatterShapeRenderer(private val strokeWidth: Float) : IShapeRenderer {
    override fun renderShape(c: Canvas, dataSet: IScatterDataSet, viewPortHandler: ViewPortHandler, posX: Float, posY: Float, renderPaint: Paint) {
        renderPaint.strokeWidth = strokeWidth
        // The line is centred on the point and spans the full shape size.
        val half = dataSet.size() / 2
        c.drawLine(posX - half, posY, posX + half, posY, renderPaint)
    }
}

/**
 * Readings that differ: a bar from the lowest to the highest of the point's SpoRecord, scaled to
 * the axis maximum.
 */
class RectangleScatterShapeRenderer(private val axisMaximum: Float) : IShapeRenderer {
    override fun renderShape(c: Canvas, dataSet: IScatterDataSet, viewPortHandler: ViewPortHandler, posX: Float, posY: Float, renderPaint: Paint) {
        renderPaint.style = Paint.Style.FILL
        val half = dataSet.size() / 2
        val height = viewPortHandler.contentRect.height()
        // The bar reaches height / axisMaximum pixels above and below the point, so its height
        // does not depend on the shape size. Example: a 300 px content area with axis maximum 100
        // gives 3 px each way.
        c.drawRect(posX - half, posY - height / axisMaximum, posX + half, posY + height / axisMaximum, renderPaint)
    }
}
