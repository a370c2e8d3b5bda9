package util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateParser {
    /** Reads a day such as a birthday, "yyyy-MM-dd". */
    fun parse(text: String): Date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text)!!

    /** The date that many days later (earlier when negative). */
    fun addDays(date: Date, days: Int): Date = Calendar.getInstance().apply {
        time = date
        add(Calendar.DAY_OF_MONTH, days)
    }.time
}
