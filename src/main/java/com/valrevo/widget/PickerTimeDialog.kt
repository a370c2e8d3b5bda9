/*
 * Shows an editable time field filled with selected. Confirm checks the trimmed text against a
 * 24-hour pattern; on a match it closes the dialog and hands back the time with the hour padded to
 * two digits. Cancel only closes.
 */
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
 * Picks a time of day ("HH:mm"); confirm hands it to the listener, a time that is no such time
 * is refused.
 */
class PickerTimeDialog : DialogFragment() {
    private var title: String? = null
    private var selected = "00:00"
    private var onSelected: ((String) -> Unit)? = null

    fun setOnSelectedListener(listener: (String) -> Unit) = apply { onSelected = listener }

    fun setTitle(title: String) = apply { this.title = title }

    /**
     * A null time keeps the previous value, which starts as 00:00.
     */
    fun setSelected(time: String?) = apply { selected = time ?: selected }

    fun show(manager: FragmentManager) = show(manager, TAG)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_picker_time, container, false)
        view.findViewById<TextView>(R.id.tv_title).text = title
        val time = view.findViewById<EditText>(R.id.et_time)
        time.setText(selected)
        view.findViewById<View>(R.id.btn_negative).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btn_positive).setOnClickListener {
            // The hour is 0 to 23 with one or two digits, and the minutes 00 to 59 with exactly
            // two. Example: " 7:05 " trims to 7:05, matches, and is handed back as 07:05. 24:00
            // and 7:5 do not match, so the dialog stays open.
            val match = Regex("([01]?\\d|2[0-3]):([0-5]\\d)").matchEntire(time.text.toString().trim())
                ?: return@setOnClickListener
            dismiss()
            // %02d pads the parsed hour; the minute group already has two digits.
            onSelected?.invoke(String.format("%02d:%s", match.groupValues[1].toInt(), match.groupValues[2]))
        }
        return view
    }

    companion object {
        private const val TAG = "PickerTimeDialog"

        fun newInstance() = PickerTimeDialog()
    }
}
