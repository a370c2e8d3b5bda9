/*
 * Binds the settings screen's title bar, a cycle checkbox and two rows with their value labels,
 * each found once by id when inflate builds the binding.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_valbe_tor_set: the women's-health settings. */
class ActivityValbeTorSetBinding private constructor(private val rootView: View) : ViewBinding {
    val titleBar: TouchelxToolbar = rootView.findViewById(R.id.title_bar)
    val swCycle: CheckBox = rootView.findViewById(R.id.sw_cycle)
    /**
     * The two rows are typed as plain View, so any view class in the layout fits here, and callers
     * get only View members such as click listeners and visibility.
     */
    val llPeriodSet: View = rootView.findViewById(R.id.ll_period_set)
    val tvPeriodValue: TextView = rootView.findViewById(R.id.tv_period_value)
    val llRemindSet: View = rootView.findViewById(R.id.ll_remind_set)
    val tvRemindValue: TextView = rootView.findViewById(R.id.tv_remind_value)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityValbeTorSetBinding(inflater.inflate(R.layout.activity_valbe_tor_set, null, false))
    }
}
