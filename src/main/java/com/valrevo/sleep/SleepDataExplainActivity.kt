package com.valrevo.sleep

import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.state.detail.ExplainActivity

/** What the sleep stages mean. */
@Route(path = "/sleep/explain/activity")
class SleepDataExplainActivity : ExplainActivity(R.string.health_sleep_explain)
