package com.valrevo.stress.fragment

import android.os.Bundle
import com.valrevo.state.detail.HealthPeriodFragment

/** The stress of one period (the range given). */
class StressFragment : HealthPeriodFragment() {
    companion object {
        fun newInstance(range: String) = StressFragment().apply { arguments = Bundle().apply { putString("range", range) } }
    }
}
