/*
 * Holds the toolbar and the three text views of the period-settings screen, each found by id once
 * when the binding is built from a freshly inflated root. getRoot hands back that same root.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_menstrual_periods_set: the period length, the cycle and the last period. */
class ActivityMenstrualPeriodsSetBinding private constructor(private val rootView: View) : ViewBinding {
    val titleBar: TouchelxToolbar = rootView.findViewById(R.id.title_bar)
    val tvMenstrualDays: TextView = rootView.findViewById(R.id.tv_menstrual_days)
    val tvMenstrualCycleTime: TextView = rootView.findViewById(R.id.tv_menstrual_cycle_time)
    val tvMenstrualRecentTime: TextView = rootView.findViewById(R.id.tv_menstrual_recent_time)

    override fun getRoot() = rootView

    companion object {
        /**
         * Inflates with no parent and without attaching, so the returned root stands alone until a
         * caller adds it somewhere or sets it as content.
         */
        fun inflate(inflater: LayoutInflater) = ActivityMenstrualPeriodsSetBinding(inflater.inflate(R.layout.activity_menstrual_periods_set, null, false))
    }
}
