package com.valrevo.mvvm.base.widget.calendarview.model

import java.time.LocalDate

/** A day cell of the calendar, and whether it belongs to the month shown or a neighbouring one. */
data class CalendarDay(val date: LocalDate, val owner: DayOwner)

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** The month the calendar shows. */
data class CalendarMonth(val yearMonth: java.time.YearMonth)
