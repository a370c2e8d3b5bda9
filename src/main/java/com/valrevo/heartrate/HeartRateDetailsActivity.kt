/*
 * Opens the shared health detail screen for heart rate: the route reaches it, and
 * HealthDetailActivity is given the HEART kind to show.
 */
package com.valrevo.heartrate

import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.state.detail.HealthDetailActivity
import com.valrevo.state.detail.HealthDetailViewModel
import com.valrevo.state.detail.HealthKind

/** The heart rate behind the dashboard's heart-rate card. */
@Route(path = "/heartrate/activity")
class HeartRateDetailsActivity : HealthDetailActivity<HealthDetailViewModel>() {
    override val kind = HealthKind.HEART
}
