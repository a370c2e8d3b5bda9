package com.valrevo.main.bean

import java.time.LocalDate

/** The day of an uploaded record, "yyyy-MM-dd". */
object HealthDate {
    fun format(year: Int, month: Int, day: Int): String = LocalDate.of(year, month, day).toString()

    fun parse(date: String): LocalDate = LocalDate.parse(date)
}
