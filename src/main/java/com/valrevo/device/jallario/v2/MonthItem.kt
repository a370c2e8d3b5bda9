package com.valrevo.device.jallario.v2

import com.valrevo.database.entities.DBValbeTor
import com.valrevo.mvvm.base.widget.calendarview.utils.yearMonth
import java.time.LocalDate
import java.time.YearMonth

/** One month of the period history: when the period began and ended, the ovulation and the cycle. */
data class MonthItem(
    var yearMonth: YearMonth? = null,
    var ovulationDay: YearMonth? = null,
    var cycle: Long? = null,
    var startDate: YearMonth? = null,
    var endDate: YearMonth? = null,
)

fun DBValbeTor.toMonthItem(month: YearMonth) = MonthItem(
    yearMonth = month,
    ovulationDay = ovulationDay?.takeIf { it.isNotEmpty() }?.let { LocalDate.parse(it).yearMonth },
    cycle = cycle,
    startDate = menstrualStartDate?.takeIf { it.isNotEmpty() }?.let { LocalDate.parse(it).yearMonth },
    endDate = menstrualEndDate?.takeIf { it.isNotEmpty() }?.let { LocalDate.parse(it).yearMonth },
)
