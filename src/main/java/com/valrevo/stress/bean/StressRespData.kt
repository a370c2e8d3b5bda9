package com.valrevo.stress.bean

import com.valrevo.main.bean.SaveStressRequest

/** The stress graph (getStressGraph): the days of the range that have readings. */
data class StressRespData(var list: List<SaveStressRequest>? = null)
