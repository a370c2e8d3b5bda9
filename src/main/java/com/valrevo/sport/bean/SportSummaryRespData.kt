package com.valrevo.sport.bean

/**
 * The sport summary (getSportSummary). No caller reads or sets its fields yet.
 */
class SportSummaryRespData
