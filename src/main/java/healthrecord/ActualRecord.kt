package healthrecord

import java.time.LocalDate
import java.time.YearMonth

/**
 * A period of the women's-health calendar: recordType 1 one the user entered, 0 one predicted.
 * Start and end day, ovulation day, cycle and duration in days, and the month it starts in.
 */
data class ActualRecord(
    var startDate: LocalDate? = null,
    var endDate: LocalDate? = null,
    var ovulationDate: LocalDate? = null,
    var cycleLength: Long = 28L,
    var duration: Long = 7L,
    var yearMonth: YearMonth? = null,
    var recordType: Int = 0,
)
