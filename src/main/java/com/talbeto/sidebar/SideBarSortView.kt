/*
 * Draws a fixed column of 27 labels (A to Z, then #) and turns vertical touches into index
 * selections. The view height is split into equal slots, and onDraw paints each label centered
 * horizontally in its slot. The label at selectedIndex uses the "choose" color and size; the
 * others use the normal ones. Touch down and move map the Y position to a slot, report that label
 * to the OnSortIndexListener and redraw. Up and cancel report a reset but keep the highlight.
 * Colors and sizes start at 0, so the setters must be called before the first draw.
 */
package com.talbeto.sidebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 右边字母排序视图
 */
class SideBarSortView : View {

    private var indexChangedListener: OnSortIndexListener? = null
    /**
     * Starts at 0, so "A" is highlighted before any touch or selectIndex call.
     */
    private var selectedIndex = 0
    private var paint: Paint = Paint()
    /**
     * Holds the canvas from the latest onDraw. drawIndexes draws only through this field.
     */
    private var canvas: Canvas? = null
    private var textSize = 0f
    private var textColor = 0
    private var textSizeChoose = 0f
    private var textColorChoose = 0

    interface OnSortIndexListener {
        /**
         * 当前选中的索引变化时回调
         *
         * @param index 索引的内容
         */
        fun onIndexChanged(index: String?)

        /**
         * 触摸结束后重置时回调
         */
        fun onIndexReset()
    }

    companion object SortViewHelper {

        /**
         * 排序的字母索引
         */
        private var indexes = arrayOf(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
        )
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 根据索引选中
     */
    fun selectIndex(word: String) {
        // Linear scan over all labels. An unknown word leaves the selection unchanged,
        // re-selecting the current label skips the redraw, and no listener is notified.
        var i = 0
        val size: Int = indexes.size - 1
        if (i <= size) {
            do {
                if (indexes[i] == word) {
                    if (selectedIndex != i) {
                        selectedIndex = i
                        invalidate()
                    }
                }
            } while (i++ < size)
        }
    }

    private fun drawIndexes() {
        val height: Int = getHeight()
        // Integer division: a height of 540 gives 540 / 27 = 20 px per slot, and any remainder
        // pixels stay empty at the bottom.
        val slotHeight: Int = height / indexes.size
        var i: Int = 0
        val size: Int = indexes.size - 1
        if (i <= size) {
            do {
                // 选中的索引
                if (i == selectedIndex) {
                    paint.setColor(textColorChoose)
                    paint.setTextSize(textSizeChoose)
                } else {
                    // 一般
                    paint.setColor(textColor)
                    paint.setTextSize(textSize)
                }
                paint.setAntiAlias(true) //抗锯齿
                paint.setTypeface(Typeface.DEFAULT_BOLD)
                val measureText: Float = paint.measureText(
                    indexes.get(
                        i
                    )
                )
                // Centers the label horizontally using its measured width at the size chosen for
                // this slot.
                val dx: Float = getWidth() / 2.0f - measureText / 2
                // The baseline sits at the bottom of slot i. With 20 px slots, "A" is drawn at y =
                // 20 and "#" at y = 540.
                canvas?.drawText(
                    indexes.get(i),
                    dx,
                    (slotHeight + (slotHeight * i)).toFloat(),
                    paint
                )
                // Clears the color, size, anti-alias and typeface, which is why all four are set
                // again at the top of each iteration.
                paint.reset()
            } while (i++ < size)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        this.canvas = canvas
        this.drawIndexes()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.getAction()) {
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                // 按下和移动
                val pos: Float = event.getY() / getHeight()
                // With a height of 540, a touch at y = 110 gives 110 / 540 * 27 = 5.5, which
                // truncates to index 5, "F".
                val i: Int = (pos * indexes.size).toInt()

                // A Y at or below the bottom edge yields 27 or more and is skipped. Truncation
                // toward zero maps a Y less than one slot above the top to index 0.
                if (i in 0 until indexes.size) {
                    if (indexChangedListener != null) {
                        indexChangedListener!!.onIndexChanged(indexes.get(i))
                    }
                    // The listener is called before selectedIndex changes, so it sees the old
                    // highlight still in place.
                    selectedIndex = i
                    invalidate()
                }
                return true
            }
            // Lifting or cancelling hides nothing here; it only forwards the reset, and the last
            // touched label stays highlighted.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP ->
                // 抬起和取消
                if (indexChangedListener != null) {
                    indexChangedListener!!.onIndexReset()
                }
        }
        // Consumes every event so the view keeps receiving the rest of the gesture after
        // ACTION_DOWN.
        return true
    }

    fun setIndexChangedListener(listener: OnSortIndexListener?) {
        indexChangedListener = listener
    }

    fun setTextSize(textSize: Float) {
        this.textSize = textSize
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
    }

    fun setTextSizeChoose(textSizeChoose: Float) {
        this.textSizeChoose = textSizeChoose
    }

    fun setTextColorChoose(textColorChoose: Int) {
        this.textColorChoose = textColorChoose
    }
}
