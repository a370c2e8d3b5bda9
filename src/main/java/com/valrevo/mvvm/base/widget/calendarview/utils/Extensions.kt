/*
 * Shorthands for the month a date falls in and for the months on either side of a YearMonth.
 */
package com.valrevo.mvvm.base.widget.calendarview.utils

import java.time.LocalDate
import java.time.YearMonth

val LocalDate.yearMonth: YearMonth
    get() = YearMonth.of(year, month)

val YearMonth.next: YearMonth
    get() = plusMonths(1)

val YearMonth.previous: YearMonth
    get() = minusMonths(1)
