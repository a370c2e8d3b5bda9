package com.valrevo.state.detail

import com.deepblu.deeprio.R

/**
 * The data a detail screen shows: its title, what its summary says (the total for steps and
 * calories, else the average) and how a value reads.
 */
enum class HealthKind(val title: Int, val summed: Boolean, val unit: Int) {
    STEPS(R.string.state_steps, true, R.string.health_unit_steps),
    CALORIE(R.string.state_calorie_title, true, R.string.kcalorie),
    SLEEP(R.string.state_sleep, false, 0),
    HEART(R.string.state_heart_rate, false, R.string.health_unit_bpm),
    SPO(R.string.state_spo, false, R.string.health_unit_percent),
    STRESS(R.string.state_stress, false, 0),
}
