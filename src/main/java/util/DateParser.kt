package util

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateParser {
    /** Reads a day such as a birthday, "yyyy-MM-dd". */
    fun parse(text: String): Date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text)!!

    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(date)

    /** A duration in seconds as hours, minutes and seconds, e.g. 3725 gives "01:02:05". */
    fun formatDuration(seconds: Int): String = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    /** Today, "yyyy-MM-dd". */
    fun currentDate(): String = LocalDate.now().toString()

    fun getCurrentTime(): Long = System.currentTimeMillis()

    /** The start of tomorrow (ms). */
    fun getNextDayStart(): Long = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    fun isToday(date: Date): Boolean = toLocal(date.time / 1000).toLocalDate() == LocalDate.now()

    /** When a night of totalMinutes that ended at endHour:endMinute of the day began, "HH:mm". */
    fun formatSleepTime(totalMinutes: Int, year: Int, month: Int, day: Int, endHour: Int, endMinute: Int): String {
        val start = LocalDateTime.of(year, month, day, endHour, endMinute).minusMinutes(totalMinutes.toLong())
        return String.format(Locale.US, "%02d:%02d", start.hour, start.minute)
    }

    /** The hour of the day of a reading (the x of a 24-hour chart). */
    fun toMinuteKey(utcSeconds: Long): Int = getHourOfDay(utcSeconds)

    /** The minutes since midnight of a reading. */
    fun toMinuteOffset(utcSeconds: Long): Int = toLocal(utcSeconds).let { it.hour * 60 + it.minute }

    fun getHourOfDay(utcSeconds: Long): Int = toLocal(utcSeconds).hour

    private fun toLocal(utcSeconds: Long) = LocalDateTime.ofInstant(Instant.ofEpochSecond(utcSeconds), ZoneId.systemDefault())

    /** The date that many days later (earlier when negative). */
    fun addDays(date: Date, days: Int): Date = Calendar.getInstance().apply {
        time = date
        add(Calendar.DAY_OF_MONTH, days)
    }.time
}
