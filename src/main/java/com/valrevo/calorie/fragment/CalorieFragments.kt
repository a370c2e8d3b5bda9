/*
 * Four HealthPeriodFragment subclasses for the calorie screen. Each one except the day fragment
 * overrides defaultRange with HealthDetailViewModel's WEEK, MONTH or YEAR; the day fragment keeps
 * the base default.
 */
package com.valrevo.calorie.fragment

import com.valrevo.state.detail.HealthDetailViewModel
import com.valrevo.state.detail.HealthPeriodFragment

/** The calories of a day (hour by hour). */
class CalorieDayFragment : HealthPeriodFragment()

class CalorieWeekFragment : HealthPeriodFragment() {
    override val defaultRange = HealthDetailViewModel.WEEK
}

class CalorieMonthFragment : HealthPeriodFragment() {
    override val defaultRange = HealthDetailViewModel.MONTH
}

class CalorieYearFragment : HealthPeriodFragment() {
    override val defaultRange = HealthDetailViewModel.YEAR
}
