package com.valrevo.spo.bean

/**
 * SpO2 readings grouped into one chart point: lowest, highest and mean (%), how many, the value
 * drawn, and the minutes of the day of the first and last reading.
 */
class SpoRecord {
    var min = 0
    var max = 0
    var avg = 0
    var count = 0
    var value = 0
    var preMinuteOffset = 0
    var minute_offset = 0
}
