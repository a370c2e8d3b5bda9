package com.valrevo.device.bean

/**
 * The women's-health cycle the watch reminds of: the last period's start ("yyyy-MM-dd"), its
 * length and the cycle's length in days, and the reminders with their time.
 */
class PhysiologicalCycleConfig {
    var on: Boolean = false
    var startTime: String? = null
    var menstrualLength: Int = 7
    var cycleLength: Int = 28
    var remindOvulation: Int? = null
    var remindMenstrual: Int? = null
    var remindHour: Int? = null
    var remindMinute: Int? = null
}
