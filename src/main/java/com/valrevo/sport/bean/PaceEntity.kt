package com.valrevo.sport.bean

/**
 * A workout's paces, seconds per km and per mile.
 */
class PaceEntity {
    var kmPace: MutableList<Int> = mutableListOf()
    var milePace: MutableList<Int> = mutableListOf()
}
