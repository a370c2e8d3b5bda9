/*
 * Steps detail screen built on HealthDetailActivity. It sets the kind to steps and supplies its
 * own four steps tabs, which take their range from defaultRange because they get no arguments.
 */
package com.valrevo.step

import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.state.detail.HealthDetailActivity
import com.valrevo.state.detail.HealthDetailViewModel
import com.valrevo.state.detail.HealthKind
import com.valrevo.step.fragment.StepsDayFragment
import com.valrevo.step.fragment.StepsMonthFragment
import com.valrevo.step.fragment.StepsWeekFragment
import com.valrevo.step.fragment.StepsYearFragment

/** The steps behind the dashboard's steps card. */
@Route(path = "/step/activity")
class StepsActivity : HealthDetailActivity<HealthDetailViewModel>() {
    override val kind = HealthKind.STEPS

    /**
     * Order must match the day, week, month and year tab buttons, since select() indexes both
     * lists alike.
     */
    override fun createFragments() = listOf(StepsDayFragment(), StepsWeekFragment(), StepsMonthFragment(), StepsYearFragment())
}
