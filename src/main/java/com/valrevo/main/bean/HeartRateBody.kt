package com.valrevo.main.bean

/**
 * Heart-rate data as saveHeartRatesSync uploads it. No caller reads or sets its fields yet.
 */
class HeartRateBody
