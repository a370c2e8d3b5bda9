package com.valrevo.sleep

import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.state.detail.HealthDetailActivity
import com.valrevo.state.detail.HealthKind

/** The nights behind the dashboard's sleep card; it explains the sleep stages on request. */
@Route(path = "/sleep/activity")
class SleepDetailsActivity : HealthDetailActivity<SleepDetailsViewModel>() {
    override val kind = HealthKind.SLEEP
    override val explainRoute = "/sleep/explain/activity"
}
