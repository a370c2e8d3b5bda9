package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateParser {
    /** Reads a day such as a birthday, "yyyy-MM-dd". */
    fun parse(text: String): Date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text)!!
}
