package com.valrevo.device

import androidx.appcompat.widget.SwitchCompat
import com.valrevo.databinding.ActivityDeviceEditListBinding

/** The switch rows of an edit-list screen: one a watch item (its type), on while its group is 0 (shown). */
class EditListRows(private val binding: ActivityDeviceEditListBinding) {

    private val rows = mutableListOf<Pair<Int, SwitchCompat>>()

    /** Lists the items' (type, group) pairs; label gives a row its text (and icon). */
    fun show(items: List<Pair<Int, Int>>, label: (SwitchCompat, Int) -> Unit) {
        binding.llItems.removeAllViews()
        rows.clear()
        items.forEach { (type, group) ->
            val row = SwitchCompat(binding.root.context)
            label(row, type)
            row.isChecked = group == 0
            row.minHeight = 120
            binding.llItems.addView(row)
            rows.add(type to row)
        }
    }

    /** Each row as its bean: the type with group 0 when on, 1 when off. */
    fun <T> items(bean: (Int, Int) -> T) = rows.map { (type, row) -> bean(type, if (row.isChecked) 0 else 1) }
}
