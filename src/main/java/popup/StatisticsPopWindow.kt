/*
 * A focusable drop-down with three rows. Each row reports its index to the listener and then
 * closes the window; the row at index selected starts marked.
 */
package popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.deepblu.deeprio.R

/**
 * A drop-down of the statistics periods: week (0), month (1), year (2); the chosen one is checked.
 */
class StatisticsPopWindow(context: Context, selected: Int) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.popup_statistics, null, false),
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    interface OnTimeSelectListener {
        fun onTimeSelect(timeType: Int)
    }

    private var listener: OnTimeSelectListener? = null

    init {
        // The list order fixes the indexes the listener receives. A selected value outside 0..2
        // marks no row.
        listOf(R.id.statistics_week, R.id.statistics_month, R.id.statistics_year).forEachIndexed { index, id ->
            val item = contentView.findViewById<TextView>(id)
            item.isSelected = index == selected
            // The listener is read at click time, so one set after construction still gets clicks;
            // with none set, a click only dismisses.
            item.setOnClickListener {
                listener?.onTimeSelect(index)
                dismiss()
            }
        }
    }

    fun setOnTimeSelectListener(listener: OnTimeSelectListener) {
        this.listener = listener
    }

    fun show(anchor: View) = showAsDropDown(anchor)
}
