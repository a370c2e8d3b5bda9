package com.valrevo.main.bean

/**
 * Blood-oxygen data as saveBloodOxygen uploads it. No caller reads or sets its fields yet.
 */
class SpoBody
