package com.valrevo.state.bean

/**
 * One SpO2 reading (DBSpoBean.recordList), taken at utc_seconds.
 */
data class SpoDbItem(var utc_seconds: Long = 0L, var spo2_val: Int = 0)
