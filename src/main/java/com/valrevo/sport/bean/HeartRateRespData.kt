package com.valrevo.sport.bean

/**
 * The heart-rate graph (getHeartRateGraph). No caller reads or sets its fields yet.
 */
class HeartRateRespData
