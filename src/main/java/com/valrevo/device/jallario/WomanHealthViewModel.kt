/*
 * Reads and writes single fields of the one WomenHealData it holds. While nothing is held, every
 * getter returns null and every setter does nothing.
 */
package com.valrevo.device.jallario

import android.app.Application
import com.valrevo.device.jallario.bean.WomenHealData
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/**
 * The women's-health settings a settings screen was given (its "woman_health_data"), changed in
 * place: the screen hands the same data back as its result.
 */
class WomanHealthViewModel @Inject constructor(application: Application, model: WomanHealthModel) :
    BaseViewModel<WomanHealthModel>(application, model) {
    private var healthData: WomenHealData? = null

    /**
     * Keeps the caller's reference, not a copy, so the caller sees every later set.
     */
    fun setHealthData(data: WomenHealData?) {
        healthData = data
    }

    fun getDuration() = healthData?.duration

    fun setDuration(duration: Int) {
        healthData?.duration = duration
    }

    fun getCycleLength() = healthData?.cycle

    fun setCycleLength(cycle: Int) {
        healthData?.cycle = cycle
    }

    /**
     * Reads menstrualDate, the same field that setLastMenstruationDate writes.
     */
    fun getRecentDate() = healthData?.menstrualDate

    fun setLastMenstruationDate(date: String) {
        healthData?.menstrualDate = date
    }

    fun getPeriod() = healthData?.period

    fun setPeriod(days: Int) {
        healthData?.period = days
    }

    fun getOvulation() = healthData?.ovulation

    fun setOvulation(days: Int) {
        healthData?.ovulation = days
    }

    fun getRemindTime() = healthData?.remindTime

    fun setRemindTime(time: String) {
        healthData?.remindTime = time
    }
}
