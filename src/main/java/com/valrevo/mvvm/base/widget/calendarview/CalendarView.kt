/*
 * Builds a grid of six rows of seven cells the first time a month is shown, then reuses it and
 * rebinds each cell to one of 42 computed days per month. setup stores the range and week start,
 * scrollToMonth picks a month in that range, and showMonth does the work. Setting dayBinder throws
 * the grid away, so the next display rebuilds it with containers from the new binder.
 */
package com.valrevo.mvvm.base.widget.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.calendarview.model.CalendarDay
import com.valrevo.mvvm.base.widget.calendarview.model.CalendarMonth
import com.valrevo.mvvm.base.widget.calendarview.model.DayOwner
import com.valrevo.mvvm.base.widget.calendarview.ui.DayBinder
import com.valrevo.mvvm.base.widget.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * A month calendar: six weeks of day cells (the layout cv_dayViewResource), from firstDayOfWeek,
 * that the dayBinder fills. It shows one month of the range given to setup at a time;
 * monthScrollListener hears of each month it moves to.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val dayViewResource: Int
    private var startMonth: YearMonth = YearMonth.now()
    private var endMonth: YearMonth = YearMonth.now()
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY
    private var month: YearMonth? = null
    private val cells = mutableListOf<Pair<View, ViewContainer>>()
    private var days = listOf<CalendarDay>()

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            cells.clear()
            removeAllViews()
            // Posted rather than called; it draws nothing until scrollToMonth has chosen a month.
            post { showMonth(false) }
        }

    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    init {
        orientation = VERTICAL
        val values = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        dayViewResource = values.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
        values.recycle()
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
    }

    /** Shows that month (within the range), once laid out, and tells monthScrollListener. */
    fun scrollToMonth(month: YearMonth?) {
        // A null month or one outside the range from setup is ignored, so setup must be called
        // first.
        if (month == null || month < startMonth || month > endMonth) return
        this.month = month
        post { showMonth(true) }
    }

    fun notifyMonthChanged(month: YearMonth) {
        // Rebuilds only when the month is the one shown; other months are drawn only when they are
        // shown.
        if (month == this.month) showMonth(false)
    }

    fun notifyDateChanged(date: LocalDate) {
        // Also matches a date shown in a neighbouring month's spill-over cells; a date not in the
        // grid rebinds nothing.
        days.forEachIndexed { index, day -> if (day.date == date) bind(index) }
    }

    private fun showMonth(scrolled: Boolean) {
        val month = month ?: return
        if (dayBinder == null) return
        // The number of days from the previous month that open the first row. A month starting on
        // Wednesday (3) with Monday (1) as the first day gives offset 2, so the grid starts two
        // days earlier.
        val offset = (month.atDay(1).dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        val first = month.atDay(1).minusDays(offset.toLong())
        days = (0 until 42).map {
            val date = first.plusDays(it.toLong())
            // YearMonth.compareTo returns a signed difference, not only -1, 0 or 1, so coerceIn
            // folds it into the three owners.
            val owner = when (YearMonth.from(date).compareTo(month).coerceIn(-1, 1)) {
                -1 -> DayOwner.PREVIOUS_MONTH
                0 -> DayOwner.THIS_MONTH
                else -> DayOwner.NEXT_MONTH
            }
            CalendarDay(date, owner)
        }
        // The grid is built on the first display with a binder, so dayViewResource must name a
        // layout by then.
        if (cells.isEmpty()) createCells()
        days.indices.forEach { bind(it) }
        if (scrolled) monthScrollListener?.invoke(CalendarMonth(month))
    }

    private fun createCells() {
        @Suppress("UNCHECKED_CAST")
        val binder = dayBinder as DayBinder<ViewContainer>
        repeat(6) {
            val week = LinearLayout(context)
            repeat(7) {
                val view = LayoutInflater.from(context).inflate(dayViewResource, week, false)
                week.addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                cells += view to binder.create(view)
            }
            addView(week, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private fun bind(index: Int) {
        @Suppress("UNCHECKED_CAST")
        (dayBinder as DayBinder<ViewContainer>?)?.bind(cells.getOrNull(index)?.second ?: return, days[index])
    }
}
