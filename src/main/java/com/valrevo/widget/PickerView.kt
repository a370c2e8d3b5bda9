package com.valrevo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel to pick one of a list of texts (the platform's NumberPicker over the list's indexes).
 */
class PickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NumberPicker(context, attrs) {

    init {
        wrapSelectorWheel = false
        // Picked by turning the wheel, not typed.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    fun setLists(list: List<String>) {
        minValue = 0
        maxValue = list.size - 1
        setFormatter { list[it] }
    }

    fun setSelectIndex(index: Int) {
        value = index
    }

    fun getSelectIndex(): Int = value
}
