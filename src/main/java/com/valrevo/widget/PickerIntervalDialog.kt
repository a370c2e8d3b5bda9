/*
 * A DialogFragment that lists the range values as rows in ll_items, each labelled with its value
 * followed by subfix. onCreateView reads the stored fields, so the setters must come before show.
 * A tap closes the dialog and passes the value back as Any, so the caller casts it to the type it
 * supplied.
 */
package com.valrevo.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.deepblu.deeprio.R

/**
 * Picks one value of a list (shown with a unit after it); a tap on a value closes the dialog and
 * hands the value to the listener.
 */
class PickerIntervalDialog : DialogFragment() {
    private var title: String? = null
    private var subfix = ""
    /**
     * Any type is allowed; each label comes from the value's string form plus subfix.
     */
    private var range: List<Any> = emptyList()
    private var selected: Any? = null
    /**
     * With no listener, a tap only closes the dialog.
     */
    private var onSelected: ((Any) -> Unit)? = null

    fun setOnSelectedListener(listener: (Any) -> Unit) = apply { onSelected = listener }

    fun setTitle(title: String) = apply { this.title = title }

    fun setSubfix(subfix: String) = apply { this.subfix = subfix }

    fun setRangeList(range: List<Any>) = apply { this.range = range }

    fun setSelected(value: Any) = apply { selected = value }

    /**
     * Shown under the companion's TAG.
     */
    fun show(manager: FragmentManager) = show(manager, TAG)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_picker_interval, container, false)
        view.findViewById<TextView>(R.id.tv_title).text = title
        val items = view.findViewById<LinearLayout>(R.id.ll_items)
        range.forEach { value ->
            val item = inflater.inflate(R.layout.item_picker_interval, items, false) as TextView
            item.text = "$value$subfix"
            // == calls equals, so types must match: selected 30 as an Int does not mark a row
            // holding 30L. Nothing is marked while selected is null.
            item.isSelected = value == selected
            item.setOnClickListener {
                dismiss()
                onSelected?.invoke(value)
            }
            items.addView(item)
        }
        return view
    }

    companion object {
        private const val TAG = "PickerIntervalDialog"

        fun newInstance() = PickerIntervalDialog()
    }
}
