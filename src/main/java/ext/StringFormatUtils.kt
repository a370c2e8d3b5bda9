package ext

import java.util.Locale

/** Numbers formatted the same way in every language (a dot for decimals). */
object StringFormatUtils {
    fun format(format: String, vararg args: Any?): String = String.format(Locale.US, format, *args)
}
