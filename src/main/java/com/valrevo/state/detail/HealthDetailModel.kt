/*
 * Reads one kind of health value for a range of days. days() first queries the local database on
 * the IO dispatcher, using integer day keys built by key(). Only when that yields nothing, and the
 * session is not a visitor's, does it ask the server's graph endpoint for the kind. read() and
 * remote() both map their rows to pairs of a day and a list of ints, in the same shape: for steps
 * and calories, the day's total comes first, then the hourly values. For sleep, the list holds
 * only the day's total minutes. For the other kinds, it holds the readings. Both drop days whose
 * list is empty.
 */
package com.valrevo.state.detail

import app.api.ApiService
import com.valrevo.database.AppDatabase
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.stress.bean.GetStressGraphRequest
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.session.UserSession

/**
 * The values of a range of days of the current watch: from the local database, or, when it holds
 * none and the user has an account, from the server's graph of that range. For one day: the day's
 * own values (hourly steps or calories, each reading); for more: one value a day.
 */
class HealthDetailModel @Inject constructor(dataRepository: network.DataRepository) : BaseModel(dataRepository) {
    /**
     * Created on first use, so building the model opens neither the database nor the API service.
     */
    private val db by lazy { getDatabase(AppDatabase::class.java) }
    private val api by lazy { createService(ApiService::class.java) }

    /** Each day of the range that has data, with its values. */
    suspend fun days(kind: HealthKind, range: String, date: LocalDate, from: LocalDate, to: LocalDate): List<Pair<LocalDate, List<Int>>> {
        // User and watch are read once, so the local query and the server query ask about the same
        // pair.
        val userId = UserSession.userId
        val deviceId = UserSession.deviceId
        // DAO calls block, hence the IO dispatcher; from and to become keys so the DAO can compare
        // them as plain numbers.
        val local = withContext(Dispatchers.IO) { read(kind, userId, deviceId, key(from), key(to)) }
        // A visitor gets the local result even when it is empty, so no server request is made
        // without an account.
        if (local.isNotEmpty() || UserSession.loginType == UserSession.VISITOR_TYPE) return local
        // The server gets the chosen date and the range name rather than from and to, and works
        // out the period itself.
        return remote(kind, userId, deviceId, date.toString(), range)
    }

    /**
     * year*10000 + month*100 + day keeps keys in date order, because month*100 + day never reaches
     * 10000; for example, the 9th of July of year Y gives Y*10000 + 709.
     */
    private fun key(day: LocalDate) = day.year * 10000 + day.monthValue * 100 + day.dayOfMonth

    private fun read(kind: HealthKind, userId: Long, deviceId: Long, from: Int, to: Int): List<Pair<LocalDate, List<Int>>> = when (kind) {
        // A null hourly step count counts as 0. The list is never empty here, because the day's
        // total always leads it.
        HealthKind.STEPS -> db.stepsDao.getRange(userId, deviceId, from, to).map { day(it.year, it.month, it.day) to listOf(it.step) + it.recordList.orEmpty().map { r -> r.step_count ?: 0 } }
        HealthKind.CALORIE -> db.stepsDao.getRange(userId, deviceId, from, to).map { day(it.year, it.month, it.day) to listOf(it.cal) + it.recordList.orEmpty().map { r -> r.calories } }
        // One value a day, the total minutes, so the filter below never drops a sleep row.
        HealthKind.SLEEP -> db.sleepDao.getRange(userId, deviceId, from, to).map { day(it.year, it.month, it.day) to listOf(it.total_minute) }
        // Only the readings, with no leading total, so a day with no readings is filtered out.
        HealthKind.HEART -> db.heartDao.getRange(userId, deviceId, from, to).map { day(it.year, it.month, it.day) to it.recordList.orEmpty().map { r -> r.data } }
        HealthKind.SPO -> db.spoDao.getRange(userId, deviceId, from, to).map { day(it.year, it.month, it.day) to it.recordList.orEmpty().map { r -> r.spo2_val } }
        HealthKind.STRESS -> db.stressDao.getRange(userId, deviceId, from, to).map { day(it.year, it.month, it.day) to it.recordList.orEmpty().map { r -> r.value } }
    }.filter { it.second.isNotEmpty() }

    private suspend fun remote(kind: HealthKind, userId: Long, deviceId: Long, date: String, range: String): List<Pair<LocalDate, List<Int>>> = when (kind) {
        // LocalDate.parse needs the ISO yyyy-MM-dd form and throws on any other text; a null data
        // or list gives no days.
        HealthKind.STEPS -> api.getStepGraph(userId, deviceId, date, range).data?.list.orEmpty().map { LocalDate.parse(it.date) to listOf(it.step) + it.records.orEmpty().map { r -> r.step_count ?: 0 } }
        HealthKind.CALORIE -> api.getStepGraph(userId, deviceId, date, range).data?.list.orEmpty().map { LocalDate.parse(it.date) to listOf(it.calorie) + it.records.orEmpty().map { r -> r.calories } }
        HealthKind.SLEEP -> api.getSlumberGraph(userId, deviceId, date, range).data?.list.orEmpty().map { LocalDate.parse(it.date) to listOf(it.totalMinute) }
        HealthKind.HEART -> api.getHeartRateGraph(userId, deviceId, date, range).data?.list.orEmpty().map { LocalDate.parse(it.date) to it.records.orEmpty().map { r -> r.data } }
        HealthKind.SPO -> api.getBloodOxygenGraph(userId, deviceId, date, range).data?.list.orEmpty().map { LocalDate.parse(it.date) to it.records.orEmpty().map { r -> r.spo2_val } }
        // The stress graph takes its query as one request object, unlike the other endpoints.
        HealthKind.STRESS -> api.getStressGraph(GetStressGraphRequest(userId, deviceId, date, range)).data?.list.orEmpty().map { LocalDate.parse(it.date) to it.records.orEmpty().map { r -> r.value } }
    }.filter { it.second.isNotEmpty() }

    /**
     * LocalDate.of throws if a stored row has an impossible month or day.
     */
    private fun day(year: Int, month: Int, day: Int) = LocalDate.of(year, month, day)
}
