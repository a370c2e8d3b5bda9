/*
 * Lists months in a dialog for picking. The setters return the dialog for chaining. convertView
 * inflates one text row per MonthItem into the item layout. A tap hands both the dialog and the
 * item to the listener, which decides whether to dismiss.
 */
package com.valrevo.device.jallario.v2

import android.widget.LinearLayout
import android.widget.TextView
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import java.time.format.DateTimeFormatter

/** The months with a recorded period; a tap on one hands it to the listener. */
class JallaRioMonthDialog : BaseDialog() {
    private var data: List<MonthItem> = emptyList()
    private var onItemClick: ((BaseDialog, MonthItem) -> Unit)? = null

    /**
     * Rows are built from whichever list is held when convertView runs.
     */
    fun setData(data: List<MonthItem>) = apply { this.data = data }

    fun setOnItemClick(listener: (BaseDialog, MonthItem) -> Unit) = apply { onItemClick = listener }

    override fun setUpLayoutId() = R.layout.dialog_picker_interval

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        holder.getView<TextView>(R.id.tv_title).setText(R.string.woman_health_history)
        val items = holder.getView<LinearLayout>(R.id.ll_items)
        data.forEach { item ->
            val row = layoutInflater.inflate(R.layout.item_picker_interval, items, false) as TextView
            // Shows the month as a year, a dot and a two-digit month. A null yearMonth leaves the
            // row empty.
            row.text = item.yearMonth?.format(DateTimeFormatter.ofPattern("yyyy.MM"))
            row.setOnClickListener { onItemClick?.invoke(dialog, item) }
            items.addView(row)
        }
    }

    companion object {
        fun newInstance() = JallaRioMonthDialog()
    }
}
