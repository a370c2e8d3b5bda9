package com.valrevo.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.deepblu.deeprio.R

/**
 * Picks a time of day ("H:mm"); done hands a valid time to the listener and closes, cancel only
 * closes.
 */
class PickerTimeDialog : DialogFragment() {
    private var title: String? = null
    private var selected: String? = null
    private var onSelected: ((String) -> Unit)? = null

    fun setOnSelectedListener(listener: (String) -> Unit) = apply { onSelected = listener }

    fun setTitle(title: String) = apply { this.title = title }

    fun setSelected(time: String?) = apply { selected = time }

    fun show(manager: FragmentManager) = show(manager, "PickerTimeDialog")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_picker_time, container, false)
        view.findViewById<TextView>(R.id.tvTitle).text = title
        val time = view.findViewById<EditText>(R.id.timepicker)
        time.setText(selected)
        view.findViewById<View>(R.id.iv_cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_finish).setOnClickListener {
            val parts = time.text.toString().split(":").mapNotNull { it.trim().toIntOrNull() }
            if (parts.size == 2 && parts[0] in 0..23 && parts[1] in 0..59) {
                dismiss()
                onSelected?.invoke("${parts[0]}:${String.format("%02d", parts[1])}")
            }
        }
        return view
    }

    companion object {
        fun newInstance() = PickerTimeDialog()
    }
}
