package com.valrevo.state.bean

/**
 * The sleep graph (getSlumberGraph). No caller reads or sets its fields yet.
 */
class SleepRespData
