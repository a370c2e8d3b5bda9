package com.valrevo.state.bean

import com.valrevo.main.bean.StepsBody

/** The step graph (getStepGraph): the days of the range that have data. */
data class StepsRespData(var list: List<StepsBody>? = null)
