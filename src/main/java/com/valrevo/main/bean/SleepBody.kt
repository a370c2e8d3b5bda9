package com.valrevo.main.bean

/**
 * Sleep data as saveSlumberSync uploads it. No caller reads or sets its fields yet.
 */
class SleepBody
