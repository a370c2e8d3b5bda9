/*
 * Wraps an already inflated layout_jalla_rio view; there is no inflate, so bind is given a view
 * created elsewhere. Each property is looked up once, by id, as the object is built, and
 * legend_layout is wrapped in a Legend that only holds that ViewGroup.
 */
package com.valrevo.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.calendarview.CalendarView
import com.valrevo.mvvm.base.widget.segmented.SegmentedControlView

/** Binding for layout_jalla_rio: the women's-health calendar page. */
class LayoutJallaRioBinding private constructor(private val rootView: View) : ViewBinding {
    val rootLayout: View = rootView.findViewById(R.id.root_layout)
    val exCalendar: CalendarView = rootView.findViewById(R.id.ex_calendar)
    val lastImg: View = rootView.findViewById(R.id.last_img)
    val nextImg: View = rootView.findViewById(R.id.next_img)
    val monthTitle: TextView = rootView.findViewById(R.id.month_title)
    val legendLayout = Legend(rootView.findViewById(R.id.legend_layout))
    val tvSetting: View = rootView.findViewById(R.id.tv_setting)
    val llJallaRioDesc: View = rootView.findViewById(R.id.ll_jalla_rio_desc)
    val segmentedView: SegmentedControlView = rootView.findViewById(R.id.segmented_view)
    val tvPeriodTip: TextView = rootView.findViewById(R.id.tv_period_tip)
    val tvState: TextView = rootView.findViewById(R.id.tv_state)

    override fun getRoot() = rootView

    /**
     * Legend keeps legend_layout as root; the ViewGroup parameter type makes findViewById resolve
     * to a ViewGroup.
     */
    class Legend(val root: ViewGroup)

    companion object {
        fun bind(view: View) = LayoutJallaRioBinding(view)
    }
}
