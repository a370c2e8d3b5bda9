package com.valrevo.frame.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.deepblu.deeprio.R

/**
 * Picks how a reminder repeats: 0 never, 1 every day, 2 every week, 3 every month, 4 every year;
 * the current one shows selected, a tap closes it and hands the choice to the listener.
 */
class RepeatDialog : DialogFragment() {
    private var repeatType = 0
    private var onSelected: ((Int) -> Unit)? = null

    fun setRepeatType(type: Int) = apply { repeatType = type }

    fun setOnSelectedListener(listener: (Int) -> Unit) = apply { onSelected = listener }

    fun show(manager: FragmentManager) = show(manager, TAG)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_repeat, container, false)
        listOf(R.id.tv_repeat_none, R.id.tv_repeat_day, R.id.tv_repeat_week, R.id.tv_repeat_month, R.id.tv_repeat_year)
            .forEachIndexed { type, id ->
                view.findViewById<View>(id).apply {
                    isSelected = type == repeatType
                    setOnClickListener {
                        dismiss()
                        onSelected?.invoke(type)
                    }
                }
            }
        return view
    }

    companion object {
        private const val TAG = "RepeatDialog"

        fun newInstance() = RepeatDialog()
    }
}
