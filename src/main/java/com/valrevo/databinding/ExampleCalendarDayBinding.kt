package com.valrevo.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R

/** Binding for example_calendar_day: a day of the calendar, with its start or end dot. */
class ExampleCalendarDayBinding private constructor(private val rootView: View) : ViewBinding {
    val exDayText: TextView = rootView.findViewById(R.id.exDayText)
    val exDotView: View = rootView.findViewById(R.id.exDotView)

    override fun getRoot() = rootView

    companion object {
        fun bind(view: View) = ExampleCalendarDayBinding(view)
    }
}
