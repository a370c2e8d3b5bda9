/*
 * Builds the data of the sport record list screen. loadData sends records kept only on the phone
 * to the server. load, reached through refresh, loadMore or setTimeType, fills records, summary
 * and hasMore, then publishes records grouped by month into list. A signed-in user pages through
 * the server after any running upload ends, while a visitor gets every database record since
 * periodStart in one go. records is shared across pages: a first page clears it, later pages add
 * to it, and grouped rebuilds the whole list from it each time.
 */
package com.valrevo.sport.list

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.main.bean.SportRecordBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.sport.bean.SportSummaryBean
import com.valrevo.user.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * The sport records of this week, month or year with their summary, in month groups. A signed-in
 * user's records come from the server, page by page, after the ones kept only on the phone are
 * uploaded (loadData); a visitor's come from the database.
 */
class SportRecordListViewModel @Inject constructor(
    application: Application,
    model: BaseModel,
    private val userModel: UserModel,
) : BaseViewModel<BaseModel>(application, model) {

    private val api by lazy { model.createService(ApiService::class.java) }
    private val dao by lazy { model.getDatabase(AppDatabase::class.java).sportRecordDao }
    /**
     * Month header Strings and DBSportRecordBean rows mixed in one list, as grouped builds it.
     */
    private val list = MutableLiveData<List<Any>>()
    private val hasMore = MutableLiveData<Boolean>()
    private val summary = MutableLiveData<SportSummaryBean>()
    /**
     * Holds every loaded record across pages; it is the only source grouped reads.
     */
    private val records = ArrayList<DBSportRecordBean>()
    /**
     * Any value other than week or month is taken as year by periodStart.
     */
    private var timeType = "week"
    private var page = 1
    private var upload: Job? = null
    private var loading: Job? = null

    fun userModel(): UserModel? = userModel

    fun listData(): LiveData<List<Any>> = list

    fun refreshState(): LiveData<Boolean> = hasMore

    fun summaryData(): LiveData<SportSummaryBean> = summary

    /** Uploads the records the phone keeps that the server has not got (s_id 0). */
    fun loadData() {
        if (!userModel.isLoggedIn()) return
        upload = launchRequest(false, {
            // If nothing is left after the filter, the block returns before calling the server.
            val local = withContext(Dispatchers.IO) { dao.getAll(userModel.userId).filter { it.s_id == 0L } }
            if (local.isEmpty()) return@launchRequest
            // If data is not a list, ids is null and no row gets an id.
            val ids = api.saveSportRecords(local.map {
                SportRecordBody(it.type, it.device_id, it.start_time, it.duration, it.distance, it.calories, it.steps,
                    it.avg_heart_rate, it.heartRate, it.data, it.pacesPerKm, it.gps)
            }).data as? List<*>
            withContext(Dispatchers.IO) {
                // zip pairs rows with ids by position and stops at the shorter list. Rows left
                // without an id keep s_id 0 and are sent again on the next loadData.
                local.zip(ids.orEmpty()).forEach { (bean, id) -> dao.update(bean.apply { s_id = (id as Number).toLong() }) }
            }
        }, { statusEvent.value = 0 })
    }

    fun setTimeType(type: String) {
        timeType = type
        refresh()
    }

    fun refresh() = load(1)

    fun loadMore() = load(page + 1)

    /** A first page (a new period, a refresh) takes the place of any load still running. */
    private fun load(page: Int) {
        // Cancelling stops an older request from adding its page into records after the new first
        // page cleared them. loadMore does not cancel.
        if (page == 1) loading?.cancel()
        loading = launchRequest(page == 1, {
            // Waits for the upload, so the server pages already hold the records just sent.
            // Joining a finished job returns at once.
            upload?.join()
            if (userModel.isLoggedIn()) {
                val params = mapOf<String, Any>("timeType" to timeType, "page" to page, "pageSize" to PAGE_SIZE)
                val data = api.findSportRecordsByPage(params).data
                if (page == 1) {
                    // Cleared only on page 1, so later pages add after what is already shown.
                    records.clear()
                    summary.value = api.getSportSummary(mapOf("timeType" to timeType)).data?.summary ?: SportSummaryBean()
                }
                records.addAll(data?.list.orEmpty())
                // With total 45 and pages of 20, records holds 40 after page 2, so true. After
                // page 3 it holds 45, so false.
                hasMore.value = records.size < (data?.total ?: 0)
            } else {
                val from = periodStart(timeType)
                records.clear()
                records.addAll(withContext(Dispatchers.IO) { dao.getAll(userModel.userId) }.filter { it.start_time >= from })
                // Calories are summed as Double and cut to Int: 120.6 + 80.7 = 201.3 gives 201.
                summary.value = SportSummaryBean(records.size, records.sumOf { it.duration }, records.sumOf { it.calories.toDouble() }.toInt())
                hasMore.value = false
            }
            // Set only after every step above finished, so if one throws, the next loadMore asks
            // for the same page again.
            this@SportRecordListViewModel.page = page
            list.value = grouped()
            statusEvent.value = 1
        }, { statusEvent.value = 0 })
    }

    /** The records under a header of their month, e.g. "2026-12". */
    private fun grouped(): List<Any> {
        val format = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val items = ArrayList<Any>()
        // start_time is in seconds, hence the × 1000. groupBy keeps the order in which months
        // first appear in records.
        records.groupBy { format.format(Date(it.start_time * 1000)) }.forEach { (month, rows) ->
            items.add(month)
            items.addAll(rows)
        }
        return items
    }

    companion object {
        const val PAGE_SIZE = 20

        /** The first second (epoch s) of this week (from Monday), month or year. */
        fun periodStart(timeType: String, now: Calendar = Calendar.getInstance()): Long {
            // A clone, so the caller's Calendar is left unchanged.
            val c = now.clone() as Calendar
            c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0)
            // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so (d + 5) % 7 counts days since
            // Monday: Monday 2 gives 0 and Sunday 1 gives 6.
            when (timeType) {
                "week" -> c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7))
                "month" -> c.set(Calendar.DAY_OF_MONTH, 1)
                else -> c.set(Calendar.DAY_OF_YEAR, 1)
            }
            // Midnight in the default time zone, in seconds.
            return c.timeInMillis / 1000
        }
    }
}
