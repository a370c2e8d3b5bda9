package com.valrevo.state.bean

/**
 * One stress reading (DBStressBean.recordList), taken at utc_seconds.
 */
data class StressDbItem(var utc_seconds: Long = 0L, var value: Int = 0)
