package com.valrevo.state.bean

/**
 * The step graph (getStepGraph). No caller reads or sets its fields yet.
 */
class StepsRespData
