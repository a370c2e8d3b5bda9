package calendarutil

import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale

object CalendarUtils {
    /** The seven days of the week, from the first one of the phone's locale. */
    fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        val first = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        return Array(7) { first.plus(it.toLong()) }
    }
}
