package com.valrevo.spo.bean

/**
 * The blood-oxygen graph (getBloodOxygenGraph). No caller reads or sets its fields yet.
 */
class SpoRespData
