package com.valrevo.spo

import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.state.detail.HealthDetailActivity
import com.valrevo.state.detail.HealthDetailViewModel
import com.valrevo.state.detail.HealthKind

/** The blood oxygen behind the dashboard's SpO2 card. */
@Route(path = "/spo/activity")
class SpoDetailsActivity : HealthDetailActivity<HealthDetailViewModel>() {
    override val kind = HealthKind.SPO
}
