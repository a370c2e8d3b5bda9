package com.valrevo.main.bean

/**
 * Step data as saveSteps uploads it. No caller reads or sets its fields yet.
 */
class StepsBody
