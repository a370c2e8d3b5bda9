package com.valrevo.stress.bean

/**
 * The stress graph (getStressGraph). No caller reads or sets its fields yet.
 */
class StressRespData
