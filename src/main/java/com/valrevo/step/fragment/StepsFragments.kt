package com.valrevo.step.fragment

import com.valrevo.state.detail.HealthDetailViewModel
import com.valrevo.state.detail.HealthPeriodFragment

/** The steps of a day (hour by hour). */
class StepsDayFragment : HealthPeriodFragment()

/** The steps of a week, day by day. */
class StepsWeekFragment : HealthPeriodFragment() {
    override val defaultRange = HealthDetailViewModel.WEEK
}

class StepsMonthFragment : HealthPeriodFragment() {
    override val defaultRange = HealthDetailViewModel.MONTH
}

class StepsYearFragment : HealthPeriodFragment() {
    override val defaultRange = HealthDetailViewModel.YEAR
}
