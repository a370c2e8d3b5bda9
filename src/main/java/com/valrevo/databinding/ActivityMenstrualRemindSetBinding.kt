/*
 * Gives typed access to the toolbar and the three reminder text views of the reminder-settings
 * screen. The private constructor looks up each one by id from the inflated root, so instances
 * come only from inflate.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_menstrual_remind_set: the women's-health reminders. */
class ActivityMenstrualRemindSetBinding private constructor(private val rootView: View) : ViewBinding {
    val titleBar: TouchelxToolbar = rootView.findViewById(R.id.title_bar)
    val tvRemindPeriod: TextView = rootView.findViewById(R.id.tv_remind_period)
    val tvRemindOvulation: TextView = rootView.findViewById(R.id.tv_remind_ovulation)
    val tvRemindTime: TextView = rootView.findViewById(R.id.tv_remind_time)

    override fun getRoot() = rootView

    companion object {
        /**
         * No parent is passed, so the inflater builds no layout params from the root element's
         * layout_ attributes until the root is attached elsewhere.
         */
        fun inflate(inflater: LayoutInflater) = ActivityMenstrualRemindSetBinding(inflater.inflate(R.layout.activity_menstrual_remind_set, null, false))
    }
}
