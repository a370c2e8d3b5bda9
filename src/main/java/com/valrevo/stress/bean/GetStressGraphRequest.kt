package com.valrevo.stress.bean

/** The query of getStressGraph: the user's watch, a day ("yyyy-MM-dd") and the range around it. */
data class GetStressGraphRequest(var userId: Long = 0L, var deviceId: Long = 0L, var date: String = "", var range: String = "day")
