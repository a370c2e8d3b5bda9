package com.valrevo.mvvm.base.widget.segmented

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.deepblu.deeprio.R

/** One choice of a segmented control. */
class SegmentedControlItem(val name: String)

/**
 * A row of choices of which one is selected; a tap selects a choice and tells the listener,
 * setSelectedItem selects one without telling it.
 */
class SegmentedControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: OnSegItemClickListener? = null
    private val items = mutableListOf<SegmentedControlItem>()

    interface OnSegItemClickListener {
        fun onItemClick(item: SegmentedControlItem, pos: Int)
    }

    fun addItems(list: List<SegmentedControlItem>) {
        list.forEach { item ->
            val pos = items.size
            items += item
            addView(TextView(context).apply {
                id = R.id.seg_item
                text = item.name
                gravity = Gravity.CENTER
                setPadding(20, 20, 20, 20)
                setOnClickListener {
                    setSelectedItem(pos)
                    listener?.onItemClick(item, pos)
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setOnSegItemClickListener(listener: OnSegItemClickListener) {
        this.listener = listener
    }

    fun setSelectedItem(pos: Int) {
        for (i in 0 until childCount) getChildAt(i).isSelected = i == pos
    }
}
