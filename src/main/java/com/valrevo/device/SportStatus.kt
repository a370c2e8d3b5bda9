package com.valrevo.device

/**
 * The state of a workout running on the watch.
 */
enum class SportStatus {
    READY, START, PAUSE, STOP, RESUME
}
