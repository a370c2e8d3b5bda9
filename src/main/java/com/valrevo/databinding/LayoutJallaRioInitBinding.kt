/*
 * Wraps an already inflated layout_jalla_rio_init view, which bind receives from the caller since
 * there is no inflate. Each property, three containers and three text views, is looked up once by
 * id as the object is built.
 */
package com.valrevo.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R

/** Binding for layout_jalla_rio_init: the women's-health set-up page (last period, its length, the cycle). */
class LayoutJallaRioInitBinding private constructor(private val rootView: View) : ViewBinding {
    val initLayout: View = rootView.findViewById(R.id.init_layout)
    val llMenstrualRecentTime: View = rootView.findViewById(R.id.ll_menstrual_recent_time)
    val llMenstrualDays: View = rootView.findViewById(R.id.ll_menstrual_days)
    val llMenstrualCycleTime: View = rootView.findViewById(R.id.ll_menstrual_cycle_time)
    val tvMenstrualRecentTime: TextView = rootView.findViewById(R.id.tv_menstrual_recent_time)
    val tvMenstrualDays: TextView = rootView.findViewById(R.id.tv_menstrual_days)
    val tvMenstrualCycleTime: TextView = rootView.findViewById(R.id.tv_menstrual_cycle_time)

    /**
     * Returns the view given to bind, not init_layout, which is looked up separately.
     */
    override fun getRoot() = rootView

    companion object {
        fun bind(view: View) = LayoutJallaRioInitBinding(view)
    }
}
