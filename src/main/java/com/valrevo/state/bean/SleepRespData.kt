package com.valrevo.state.bean

import com.valrevo.main.bean.SleepBody

/** The sleep graph (getSlumberGraph): the nights of the range. */
data class SleepRespData(var list: List<SleepBody>? = null)
