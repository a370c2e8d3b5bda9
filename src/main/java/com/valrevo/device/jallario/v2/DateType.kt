package com.valrevo.device.jallario.v2

/** What a day of the women's-health calendar is, and its number within that phase (from 1). */
data class DateType(val type: Type, val day: Long) {
    enum class Type { MENSTRUAL_PERIOD_START, MENSTRUAL_PERIOD_END, MENSTRUAL_PERIOD, PREDICT_PERIOD, FERTILE_PERIOD, OVULATION_DAY }
}
