package com.valrevo.spo.bean

import com.valrevo.main.bean.SpoBody

/** The blood-oxygen graph (getBloodOxygenGraph): the days of the range that have readings. */
data class SpoRespData(var list: List<SpoBody>? = null)
