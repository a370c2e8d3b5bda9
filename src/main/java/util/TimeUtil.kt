package util

import java.util.Calendar

/**
 * Day boundaries for the watch's day-long histories, which keep one record an hour.
 */
object TimeUtil {
    /** Midnight of the day [dayOffset] days from today (0 today, -1 yesterday), in milliseconds. */
    @JvmStatic
    fun getTimestampOfDay(dayOffset: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset)
        return calendar.timeInMillis
    }

    /** The hours of today already past: the history's slots that hold today's records. */
    @JvmStatic
    fun getRecordLimit(): Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
}
