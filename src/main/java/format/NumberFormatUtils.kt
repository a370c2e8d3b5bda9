package format

import java.math.BigDecimal
import java.math.RoundingMode

object NumberFormatUtils {
    /** At most one decimal, none when it is whole: 12.0 gives "12", 12.34 gives "12.3". */
    fun formatFloat(value: Float): String =
        BigDecimal(value.toString()).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
