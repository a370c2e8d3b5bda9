package com.valrevo.mvvm.base.widget.calendarview.ui

import android.view.View
import com.valrevo.mvvm.base.widget.calendarview.model.CalendarDay

/** Holds the views of one day cell. */
open class ViewContainer(val view: View)

/** Makes a day cell's container once, and binds it to each day it shows. */
interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
