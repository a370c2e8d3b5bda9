/*
 * Builds its list on BaseDialog: setUpLayoutId names the layout and convertView fills it, adding
 * one row to ll_items for each range value. The setters store the title, suffix, range, current
 * value and listener, so call them before the view is built.
 */
package com.valrevo.widget

import android.widget.LinearLayout
import android.widget.TextView
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder

/**
 * Picks a number of days from a list (shown with the unit after it); a tap on one closes the
 * dialog and hands the number to the listener.
 */
class PickerDayDialog : BaseDialog() {
    private var title: String? = null
    /**
     * Appended straight after the number, so value 7 with suffix " days" reads "7 days".
     */
    private var subfix = ""
    private var range: List<Int> = emptyList()
    /**
     * Typed as Number so a caller can pass an Int, a Long or a fractional value.
     */
    private var selected: Number? = null
    private var onSelected: ((Int) -> Unit)? = null

    fun setOnSelectedListener(listener: (Int) -> Unit) = apply { onSelected = listener }

    fun setTitle(title: String) = apply { this.title = title }

    fun setSubfix(subfix: String) = apply { this.subfix = subfix }

    fun setRangeList(range: List<Int>) = apply { this.range = range }

    fun setSelected(value: Number?) = apply { selected = value }

    override fun setUpLayoutId() = R.layout.dialog_picker_interval

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        holder.getView<TextView>(R.id.tv_title).text = title
        val items = holder.getView<LinearLayout>(R.id.ll_items)
        range.forEach { value ->
            val item = layoutInflater.inflate(R.layout.item_picker_interval, items, false) as TextView
            item.text = "$value$subfix"
            // Both sides go through toLong, so selected 7L or 7.9 marks row 7. A null selected
            // marks no row, because a Long never equals null.
            item.isSelected = value.toLong() == selected?.toLong()
            item.setOnClickListener {
                dismiss()
                // The row's Int is passed to the listener; with no listener the tap only closes
                // the dialog.
                onSelected?.invoke(value)
            }
            items.addView(item)
        }
    }

    companion object {
        fun newInstance() = PickerDayDialog()
    }
}
