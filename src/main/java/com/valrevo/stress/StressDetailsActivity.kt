/*
 * Stress detail screen built on HealthDetailActivity, with stress tabs whose range is passed as an
 * argument.
 */
package com.valrevo.stress

import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.state.detail.HealthDetailActivity
import com.valrevo.state.detail.HealthDetailViewModel
import com.valrevo.state.detail.HealthKind
import com.valrevo.stress.fragment.StressFragment

/** The stress behind the dashboard's stress card; it explains the stress levels on request. */
@Route(path = "/stress/activity")
class StressDetailsActivity : HealthDetailActivity<StressViewModel>() {
    override val kind = HealthKind.STRESS
    /**
     * A non-null route shows the explain button, which opens the screen registered at this path.
     */
    override val explainRoute = "/stress/explain/activity"

    /**
     * Same day-to-year order as the tab buttons; newInstance puts each range in the fragment's
     * arguments.
     */
    override fun createFragments() = listOf(HealthDetailViewModel.DAY, HealthDetailViewModel.WEEK,
        HealthDetailViewModel.MONTH, HealthDetailViewModel.YEAR).map { StressFragment.newInstance(it) }
}
