/*
 * The calorie detail screen: the shared HealthDetailActivity set to HealthKind.CALORIE, with one
 * fragment per period.
 */
package com.valrevo.calorie

import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.calorie.fragment.CalorieDayFragment
import com.valrevo.calorie.fragment.CalorieMonthFragment
import com.valrevo.calorie.fragment.CalorieWeekFragment
import com.valrevo.calorie.fragment.CalorieYearFragment
import com.valrevo.state.detail.HealthDetailActivity
import com.valrevo.state.detail.HealthKind

/** The calories behind the dashboard's calorie card. */
@Route(path = "/calorie/activity")
class CalorieDetailsActivity : HealthDetailActivity<CalorieDetailsViewModel>() {
    override val kind = HealthKind.CALORIE

    /**
     * The fragments are listed in day, week, month, year order, and HealthDetailActivity receives
     * them in that order.
     */
    override fun createFragments() = listOf(CalorieDayFragment(), CalorieWeekFragment(), CalorieMonthFragment(), CalorieYearFragment())
}
