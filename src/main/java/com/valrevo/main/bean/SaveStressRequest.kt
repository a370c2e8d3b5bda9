package com.valrevo.main.bean

/**
 * Stress data as saveStress uploads it. No caller reads or sets its fields yet.
 */
class SaveStressRequest
