package com.valrevo.sport.bean

import com.valrevo.main.bean.HeartRateBody

/** The heart-rate graph (getHeartRateGraph): the days of the range that have readings. */
data class HeartRateRespData(var list: List<HeartRateBody>? = null)
