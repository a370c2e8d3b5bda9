package com.valrevo.stress.explain

import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.state.detail.ExplainActivity

/** What the stress levels mean. */
@Route(path = "/stress/explain/activity")
class StressExplainActivity : ExplainActivity(R.string.health_stress_explain)
