package com.valrevo.state.detail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.data.BarEntry
import com.valrevo.mvvm.base.BaseViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import javax.inject.Inject

/**
 * One period (day, week, month or year) of a detail screen: which one is shown, stepping to the
 * one before or after (never past today), and its summary.
 */
open class HealthDetailViewModel @Inject constructor(application: Application, model: HealthDetailModel) :
    BaseViewModel<HealthDetailModel>(application, model) {

    /** The period's first and last day, its bars, and the summary: the total or average, and the highest. */
    class Summary(val from: LocalDate, val to: LocalDate, val entries: List<BarEntry>, val main: Int?, val highest: Int?)

    private val summary = MutableLiveData<Summary>()
    fun getSummary(): LiveData<Summary> = summary

    var date: LocalDate = LocalDate.now()
        private set

    fun load(kind: HealthKind, range: String) = launchRequest(false) {
        val (from, to) = bounds(range, date)
        val days = model.days(kind, range, date, from, to)
        // One day: its own values (hourly steps or calories after the day's total; readings);
        // a longer range: one value a day.
        val values = if (range == DAY) {
            days.firstOrNull()?.second?.let { if (kind.summed) it.drop(1) else it }.orEmpty()
        } else {
            days.map { (_, v) -> if (kind.summed || kind == HealthKind.SLEEP) v.first() else v.average().toInt() }
        }
        val main = when {
            values.isEmpty() -> null
            range == DAY && kind.summed -> days.first().second.first()
            kind.summed -> values.sum()
            else -> values.average().toInt()
        }
        summary.postValue(Summary(from, to, values.mapIndexed { i, v -> BarEntry(i.toFloat(), v.toFloat()) }, main, values.maxOrNull()))
    }

    /** Moves to the period before (-1) or after (1); false when that is in the future. */
    fun step(range: String, direction: Int): Boolean {
        val next = when (range) {
            DAY -> date.plusDays(direction.toLong())
            WEEK -> date.plusWeeks(direction.toLong())
            MONTH -> date.plusMonths(direction.toLong())
            else -> date.plusYears(direction.toLong())
        }
        if (bounds(range, next).first.isAfter(LocalDate.now())) return false
        date = next
        return true
    }

    companion object {
        const val DAY = "day"
        const val WEEK = "week"
        const val MONTH = "month"
        const val YEAR = "year"

        fun bounds(range: String, date: LocalDate): Pair<LocalDate, LocalDate> = when (range) {
            DAY -> date to date
            WEEK -> date.with(DayOfWeek.MONDAY).let { it to it.plusDays(6) }
            MONTH -> date.withDayOfMonth(1).let { it to it.plusMonths(1).minusDays(1) }
            else -> date.withDayOfYear(1).let { it to it.plusYears(1).minusDays(1) }
        }
    }
}
