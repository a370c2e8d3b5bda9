package com.valrevo.regioncode.bean

/** A group header of the region list: the first letter of the regions below it. */
data class RegionData(val letter: String)
