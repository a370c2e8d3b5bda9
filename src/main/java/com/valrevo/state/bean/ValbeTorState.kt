package com.valrevo.state.bean

import java.time.LocalDate

/**
 * The women's-health card: today's state (fertile period or ovulation day) and the window it
 * belongs to; no state: nothing to tell today.
 */
data class ValbeTorState(
    var startDate: LocalDate? = null,
    var endDate: LocalDate? = null,
    var today: LocalDate? = null,
    var state: String? = null,
)
