package com.valrevo.sport.bean

/**
 * The sport summary (getSportSummary) of a period.
 */
class SportSummaryRespData {
    var summary: SportSummaryBean? = null
}
