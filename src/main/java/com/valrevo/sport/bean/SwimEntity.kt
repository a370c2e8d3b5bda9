/*
 * Mutable holder for one swim session's totals plus an optional list of per-item SwimItem values,
 * all with defaults.
 */
package com.valrevo.sport.bean

import java.util.Date

class SwimEntity {
    var version: Int = 0
    var type: Int = 0
    var swimming_posture: Int = 1
    var total_strokes: Int = 0
    var average_swolf: Int = 0
    var pool_distance: Int = 0
    var confirm_distance: Int = 0
    var distance: Int = 0
    var calories: Int = 0
    var duration: Int = 0
    var trips: Int = 0
    var detail: List<SwimItem>? = null
    /**
     * Makes the backing field transient, so serializers that honor that modifier leave date out.
     */
    @Transient
    var date: Date? = null

    data class SwimItem(
        var swolf: Int = 0,
        var strokes_number: Int = 0,
        var swimming_posture: Int = 1,
        var duration: Int = 0,
        var distance: Int = 0
    )
}
