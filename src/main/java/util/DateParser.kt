package util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateParser {
    /** Reads a day such as a birthday, "yyyy-MM-dd". */
    fun parse(text: String): Date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text)!!

    /** A duration in seconds as hours, minutes and seconds, e.g. 3725 gives "01:02:05". */
    fun formatDuration(seconds: Int): String = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)

    /** The date that many days later (earlier when negative). */
    fun addDays(date: Date, days: Int): Date = Calendar.getInstance().apply {
        time = date
        add(Calendar.DAY_OF_MONTH, days)
    }.time
}
