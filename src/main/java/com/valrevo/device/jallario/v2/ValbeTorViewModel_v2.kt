/*
 * Keeps one user's menstrual-cycle settings, a list of recorded periods and a list of predicted
 * periods, and turns them into a date-keyed calendar map that is published through LiveData.
 * getValbeTor loads the settings, from local config when logged out or from the remote model when
 * logged in, and then pushes them to the device. The setters change currentData after ensureData
 * has created it. Recorded periods are written to the database keyed by start date. calcHealthData
 * reloads them and predicts the next period, after which updateCalendarData merges both lists and
 * rebuilds calendarDates.
 */
package com.valrevo.device.jallario.v2

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.deepblu.deeprio.R
import com.valrevo.database.entities.DBValbeTor
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.bean.PhysiologicalCycleConfig
import com.valrevo.device.jallario.WomanHealthModel
import com.valrevo.device.jallario.bean.WomenHealData
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.mvvm.base.widget.calendarview.utils.yearMonth
import com.valrevo.state.bean.ValbeTorState
import com.valrevo.user.UserModel
import util.DateParser
import healthrecord.ActualRecord
import java.time.LocalDate
import java.time.YearMonth
import java.util.SortedMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.session.UserSession
import ext.showToast

class ValbeTorViewModel_v2 @Inject constructor(
    val app: Application, model: WomanHealthModel,
    val userModel: UserModel,
    val localConfigModel: LocalConfigModel
) : BaseViewModel<WomanHealthModel>(app, model) {
    /**
     * Null until getValbeTor, setHealthData or ensureData fills it; while it is null the getters
     * below return their defaults (cycle 28, duration 7, period 0, ovulation 0, empty remind
     * time).
     */
    private var currentData: WomenHealData? = null // 当前数据
    private val dataLiveData = MutableLiveData<WomenHealData>() // 加载数据
    /**
     * Each post hands over the same calendarDates map instance, not a snapshot, so observers see
     * it change at the next rebuild.
     */
    private val calendarLiveData = MutableLiveData<SortedMap<LocalDate, DateType>>()
    private val stateLiveData = MutableLiveData<ValbeTorState>()
    /**
     * Built by calcHealthData without setting recordType; updateCalendarData treats recordType 0
     * as predicted and 1 as recorded.
     */
    private val cycleRecords = mutableListOf<ActualRecord>() // 预测周期数据
    /**
     * Every record added here gets recordType 1 before insertion.
     */
    private val actualRecords = mutableListOf<ActualRecord>() // 实测记录数据
    /**
     * Sorted by date and cleared and rewritten in full by each updateCalendarData run.
     */
    private val calendarDates = sortedMapOf<LocalDate, DateType>() // 日历日期信息

    /**
     * 获取日历日期信息的实时监听器
     */
    fun getCalendarDates() = calendarLiveData

    /**
     * 加载状态数据
     */
    fun getStateLiveData() = stateLiveData

    /**
     * 获取女性健康数据的实时监听器
     */
    fun getSensor() = dataLiveData

    /**
     * 获取女性健康数据
     */
    fun getHealthData() = currentData

    /**
     * 获取经期提醒设置
     */
    fun getPeriod() = currentData?.period ?: 0

    /**
     * 获取调理周期天数
     */
    fun getCycleLength() = currentData?.cycle ?: 28

    /**
     * 获取经期天数
     */
    fun getMenstrualLength() = currentData?.duration ?: 7

    /**
     * 获取排卵期
     */
    fun getOvulation() = currentData?.ovulation ?: 0

    /**
     * 获取提醒时间
     */
    fun getRemindTime() = currentData?.remindTime ?: ""

    /**
     * 生理周期功能是否打开
     */
    fun isCycleOn() = currentData?.isOn == 1

    /**
     * 是否可以预测周期数据。当经期时间、经期天数和调理周期都有效时返回true
     */
    fun isCycleDataValid(): Boolean {
        // Returns true only when a start date exists and both duration and cycle are positive; a
        // null value counts as 0, so duration null or 0 gives false.
        val menstrualDate = currentData?.menstrualDate
        if (menstrualDate.isNullOrEmpty()) return false
        val duration = currentData?.duration ?: 0
        if (duration <= 0) return false
        val cycle = currentData?.cycle ?: 0
        if (cycle <= 0) return false
        return true
    }

    fun setCycle(cycle: Int) {
        // Needed before each assignment because the safe call would otherwise drop the value when
        // no data was loaded yet.
        ensureData()
        currentData?.cycle = cycle
    }

    fun setDuration(duration: Int) {
        ensureData()
        currentData?.duration = duration
    }

    fun setMenstrualDate(menstrualDate: String) {
        ensureData()
        currentData?.menstrualDate = menstrualDate
    }

    fun setPeriod(period: Int) {
        ensureData()
        currentData?.period = period
    }

    fun setOvulation(ovulation: Int) {
        ensureData()
        currentData?.ovulation = ovulation
    }

    fun setRemindTime(remindTime: String) {
        ensureData()
        currentData?.remindTime = remindTime
    }

    fun setOn(on: Boolean) {
        ensureData()
        currentData?.isOn = if (on) 1 else 0
    }

    fun setHealthData(healthData: WomenHealData?) {
        // Replaces the whole object, and null is accepted; the getters then fall back to their
        // defaults.
        currentData = healthData
    }

    /**
     * 保存实测的生理周期数据
     */
    fun addActualList(data: ActualRecord) {
        // contains relies on ActualRecord equality, so a duplicate is not added to memory again,
        // but the database write below still runs.
        if (!actualRecords.contains(data)) {
            data.recordType = 1
            actualRecords.add(data)
        }
        launchRequest(false) {
            // Rows are looked up by the ISO form of the start date, the same string
            // LocalDate.toString yields when the row is built below.
            val cacheData = model.queryByDate(UserSession.userId, data.startDate.toString())
            val dbValbeTor = DBValbeTor(id = 0L,
                userId = UserSession.userId,
                menstrualStartDate = data.startDate?.toString(),
                menstrualEndDate = data.endDate?.toString(),
                ovulationDay = data.ovulationDate?.toString(),
                cycle = data.cycleLength,
                duration = data.duration)
            // Acts as an upsert: a new row is inserted with id 0, otherwise the found row's id is
            // copied so update overwrites that row.
            if (cacheData == null) {
                model.insert(dbValbeTor)
            } else {
                dbValbeTor.id = cacheData.id
                model.update(dbValbeTor)
            }
        }
    }

    fun updateActualData(data: ActualRecord, startDate: String?) {
        if (!actualRecords.contains(data)) {
            data.recordType = 1
            actualRecords.add(data)
        }
        launchRequest(false) {
            // The startDate argument lets a caller find the row under its previous start date
            // after the record's start was edited; without it, the record's own start date is
            // used.
            val cacheData = model.queryByDate(UserSession.userId, startDate ?: data.startDate.toString())
            // Only existing rows are updated; when no row matches, nothing is written, unlike
            // addActualList.
            if (cacheData != null) {
                val dbValbeTor = DBValbeTor(id = 0L,
                    userId = UserSession.userId,
                    menstrualStartDate = data.startDate?.toString(),
                    menstrualEndDate = data.endDate?.toString(),
                    ovulationDay = data.ovulationDate?.toString(),
                    cycle = data.cycleLength,
                    duration = data.duration,
                ).apply {
                    id = cacheData.id
                }
                model.update(dbValbeTor)
            }
        }
    }

    /**
     * 根据实测数据重新计算预估数据
     */
    fun calcHealthData(data: WomenHealData) {
        launchRequest(false) {
            // getDataList may insert a first row built from the settings when the table is empty.
            val list = getDataList(data)
            // The in-memory list is replaced by the database contents, with cycle 28 and duration
            // 7 filling missing values.
            actualRecords.clear()
            list.forEach {
                val actualRecord = ActualRecord()
                actualRecord.startDate = it.menstrualStartDate?.let { date -> LocalDate.parse(date) }
                actualRecord.endDate = it.menstrualEndDate?.let { date -> LocalDate.parse(date) }
                actualRecord.ovulationDate = it.ovulationDay?.let { date -> LocalDate.parse(date) }
                actualRecord.cycleLength = it.cycle ?: 28L
                actualRecord.duration = it.duration ?: 7L
                // yearMonth is the key used by getMonthActualData and by the month matching in
                // updateCalendarData.
                actualRecord.yearMonth = actualRecord.startDate?.yearMonth
                actualRecord.recordType = 1
                actualRecords.add(actualRecord)
            }
            // On the main thread, where the screen changes and reads these lists
            withContext(Dispatchers.Main) {
                // 根据最后一条记录生成预测周期
                cycleRecords.clear()
                // Only the last row in query order drives the prediction. With start day D and
                // cycle 28 the predicted start is D+28 and its ovulation is D+42, 14 days before
                // the period after it.
                list.lastOrNull()?.let { last ->
                    val lastStartDate = last.menstrualStartDate ?: return@let
                    val cycleLength = last.cycle ?: 28L
                    val record = ActualRecord()
                    record.startDate = LocalDate.parse(lastStartDate).plusDays(cycleLength)
                    record.yearMonth = record.startDate?.yearMonth
                    record.ovulationDate = record.startDate?.plusDays(cycleLength)?.minusDays(14L)
                    record.cycleLength = cycleLength
                    record.duration = last.duration ?: 7L
                    cycleRecords.add(record)
                }
            }
            // Runs after cycleRecords has been rebuilt, since the merge reads both lists.
            updateCalendarData()
            calendarLiveData.postValue(calendarDates)
        }
    }

    /**
     * When rows exist, the first row's cycle and duration are replaced in the returned objects by
     * the settings' values; this method writes nothing back for that case.
     */
    suspend fun getDataList(healthData: WomenHealData): List<DBValbeTor> {
        val dataList = model.queryAll(UserSession.userId)
        if (!dataList.isNullOrEmpty()) {
            dataList.first().cycle = healthData.cycle?.toLong()
            dataList.first().duration = healthData.duration?.toLong()
            return dataList
        }
        // Requires menstrualDate to be an ISO date string; isCycleDataValid checks only that it is
        // non-empty.
        val menstrualStartDate = LocalDate.parse(healthData.menstrualDate)
        // The first row's ovulation is start + cycle − 14, so cycle 28 puts it on the 14th day
        // after the start.
        val newRecord = DBValbeTor(id = 0L,
            userId = UserSession.userId,
            menstrualStartDate = healthData.menstrualDate,
            menstrualEndDate = null,
            ovulationDay = menstrualStartDate.plusDays((healthData.cycle ?: 28).toLong()).minusDays(14L).toString(),
            cycle = healthData.cycle?.toLong(),
            duration = healthData.duration?.toLong())
        // The result of insert is ignored, and the returned list holds only the in-memory record.
        return model.insert(newRecord).let {
            arrayListOf(newRecord)
        }
    }

    fun ensureData() {
        if (currentData == null) {
            // Creates an empty record bound to the current user so the setters have an object to
            // write into.
            currentData = WomenHealData(null, UserSession.userId)
        }
    }

    fun getHistoryDataMonth(startMonth: YearMonth, endMonth: YearMonth, currentMonth: YearMonth, callback: (List<MonthItem>) -> Unit) {
        // Builds at most one MonthItem per start month and hands the list to the callback.
        launchRequest(false) block@{
            val dataList = mutableListOf<MonthItem>()
            model.queryAll(UserSession.userId)?.forEach {
                val menstrualStartDate = it.menstrualStartDate
                if (!menstrualStartDate.isNullOrEmpty()) {
                    val parseDate = LocalDate.parse(menstrualStartDate)
                    val month = parseDate.yearMonth
                    // Skips a row whose start month lies outside startMonth..endMonth or after
                    // currentMonth; return@forEach moves on to the next row only.
                    if (month < startMonth || month > endMonth || month > currentMonth) return@forEach
                    val menstrualEndDate = if (!it.menstrualEndDate.isNullOrEmpty()) LocalDate.parse(it.menstrualEndDate).yearMonth else null
                    val ovulationDay = it.ovulationDay // 排卵日
                    val item = dataList.firstOrNull { monthItem -> monthItem.yearMonth == month }
                    // A later row in the same month overwrites cycle, start and end; ovulation is
                    // replaced only when the later row has one.
                    if (item != null) { // 如果当前月的数据已经创建
                        item.ovulationDay = if (ovulationDay.isNullOrEmpty()) item.ovulationDay else LocalDate.parse(ovulationDay).yearMonth
                        item.cycle = it.cycle
                        item.startDate = parseDate.yearMonth
                        item.endDate = menstrualEndDate
                    } else {
                        dataList.add(it.toMonthItem(month))
                    }
                }
            }
            callback.invoke(dataList)
        }
    }

    /**
     * Reads only the in-memory recorded list, so it reflects the last calcHealthData or add and
     * remove calls, not the database; a null month matches records whose yearMonth is null.
     */
    fun getMonthActualData(month: YearMonth?, callback: (List<ActualRecord>) -> Unit) {
        launchRequest(false) block@{
            val dataList = mutableListOf<ActualRecord>()
            actualRecords.forEach {
                if (it.yearMonth == month) {
                    dataList.add(it)
                }
            }
            callback.invoke(dataList)
        }
    }

    /**
     * 获取今日生理周期状态
     */
    fun getTodayState(context: Context, today: LocalDate) {
        // Looks only at predicted records, taking the first one whose start falls in today's
        // month; null is posted when there is none or it has no ovulation date.
        launchRequest(false) block@{
            if (cycleRecords.isEmpty()) {
                stateLiveData.postValue(null)
                return@block
            }
            val record = cycleRecords.firstOrNull { it.startDate?.yearMonth == today.yearMonth }
            if (record == null) {
                stateLiveData.postValue(null)
                return@block
            }
            val ovulationDate = record.ovulationDate
            if (ovulationDate == null) {
                stateLiveData.postValue(null)
                return@block
            }
            // The fertile window spans ovulation − 5 to ovulation + 4 inclusive, 10 days; outside
            // it, state is null but the window is still posted.
            val startDate = ovulationDate.minusDays(5)
            val endDate = ovulationDate.plusDays(4)
            val state = if (today == ovulationDate) context.getString(R.string.ovulation_day)
                else if (today in startDate..endDate) context.getString(R.string.fertile_period) else null
            stateLiveData.postValue(ValbeTorState(startDate, endDate, today, state))
        }
    }

    fun getValbeTor() {
        // On success statusEvent becomes 1, on failure 2, after a toast with the API message or a
        // generic connection error.
        launchRequest(true, success = {
            val healthData = if (!userModel.isLoggedIn()) {
                localConfigModel.loadHealthData()
            } else {
                model.fetchRemote().data
            }
            setHealthData(healthData)
            dataLiveData.postValue(getHealthData())
            //加载成功之后，同步一遍数据到设备
            syncDeviceConfig()
            statusEvent.value = 1
        }, error = {
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.connect_failure))
            } else {
                app.showToast(app.getString(R.string.connect_failure))
            }
            statusEvent.value = 2
        })
    }

    fun refreshCalendarUI() {
        // Rebuilds the calendar from the lists already in memory without querying the database.
        launchRequest(false) {
            updateCalendarData()
            calendarLiveData.postValue(calendarDates)
        }
    }

    /**
     * 移除实测的生理周期数据
     */
    fun removeActualList(data: ActualRecord) {
        // The in-memory removal happens at once; the database row with the same start date is
        // deleted later in the coroutine.
        if (actualRecords.contains(data)) {
            actualRecords.remove(data)
        }
        launchRequest(false) {
            val cacheData = model.queryByDate(UserSession.userId, data.startDate.toString())
            if (cacheData != null) {
                model.delete(cacheData)
            }
        }
    }

    fun saveAndSync(completed: (Boolean) -> Unit) {
        // syncDeviceConfig reads currentData right away and applies its own 28/7/current-date
        // fallbacks, rather than relying on the defaults filled in by saveValbeTor.
        saveValbeTor(completed)
        syncDeviceConfig()
    }

    fun saveValbeTor(completed: (Boolean) -> Unit) {
        // When currentData is null, the let body is skipped and completed is not called.
        launchRequest(true, success = {
            currentData?.let {
                // Missing values are filled in place on currentData: on 1, duration 7, cycle 28,
                // and today's date as the start.
                if (it.isOn == null) it.isOn = 1
                if (it.duration == null) it.duration = 7
                if (it.cycle == null) it.cycle = 28
                if (TextUtils.isEmpty(it.menstrualDate)) {
                    it.menstrualDate = DateParser.currentDate()
                }

                if (userModel.isLoggedIn()) {
                    // Upload happens before the local save, so an upload exception reaches the
                    // error branch, skips saveHealthData and reports false.
                    model.uploadValbeTor(it)
                }

                localConfigModel.saveHealthData(it)
                completed.invoke(true)
            }
        }, error = {
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.connect_failure))
            } else {
                app.showToast(app.getString(R.string.connect_failure))
            }
            completed.invoke(false)
        })
    }

    fun syncDeviceConfig() {
        currentData?.let {
            val remindTime = it.remindTime
            // remindTime is expected as hour:minute, so "08:30" gives hour 8 and minute 30; with
            // fewer than two parts, hour and minute stay unset.
            val time = remindTime?.split(":")
            val config = PhysiologicalCycleConfig()
            config.on = it.isOn == 1
            config.cycleLength = it.cycle ?: 28
            config.menstrualLength = it.duration ?: 7
            // These defaults mirror the ones saveValbeTor fills in, so the device gets the same
            // values even before that save finishes.
            config.startTime = it.menstrualDate ?: DateParser.currentDate()
            config.remindMenstrual = it.period
            config.remindOvulation = it.ovulation
            if ((time?.size ?: 0) >= 2) {
                config.remindHour = time?.get(0)?.toInt()
                config.remindMinute = time?.get(1)?.toInt()
            }

            DeviceManager.getInstance(app).setCycleConfig(config)
        }
    }

    /**
     * 更新日历的日期信息：用实测数据替换同月的预测数据，并生成月经期、排卵期的日期
     */
    suspend fun updateCalendarData() {
        // Predicted records that overlap an actual record's month are dropped and rebuilt from
        // that actual record, chained by its cycleLength. Every step runs on the main thread, where
        // the screen adds, removes and sorts the records and reads the posted calendarDates, because
        // it walks both lists and rewrites calendarDates.
        withContext(Dispatchers.Main) {
            // Starts with every prediction; predictions that clash with a recorded month are
            // swapped out below.
            val dataList = mutableListOf<ActualRecord>() // 组合后的数据列表
            dataList.addAll(cycleRecords) // 复制预测数据
            for (data in actualRecords) { // 遍历实测数据
                if (data.startDate == null) continue
                val list = mutableListOf<ActualRecord>()
                // A prediction clashes when its start month, its start + current menstrual length
                // month, or its ovulation + 4 month equals the record's month. A prediction
                // starting on the 28th with length 7 ends in the next month, so a record in that
                // next month also replaces it.
                for (it in cycleRecords) {
                    if (it.startDate?.yearMonth?.equals(data.yearMonth) == true) { // 实测数据月份和预测数据月份相同
                        list.add(it)
                        continue
                    }
                    // This uses the settings' menstrual length, not the prediction's own duration.
                    val actualEndDate = it.startDate?.plusDays(getMenstrualLength().toLong()) // 预测的月经结束日期
                    if (actualEndDate?.yearMonth?.equals(data.yearMonth) == true) { // 实测数据月份和预测结束日期月份相同
                        list.add(it)
                        continue
                    }
                    it.ovulationDate?.let { ovulationDate ->
                        val rangeEndDate = ovulationDate.plusDays(4)
                        if (rangeEndDate.yearMonth?.equals(data.yearMonth) == true) { // 实测数据月份和预测排卵结束日期月份相同
                            list.add(it)
                        }
                    }
                }
                // Each clashing prediction is replaced by one new prediction chained from the
                // record. With a record at day D, cycle 30 and one clash, the new one starts at
                // D+30 with ovulation D+46.
                if (list.isNotEmpty()) {
                    dataList.removeAll(list)
                    dataList.add(data)
                    var date = data.startDate?.plusDays(data.cycleLength) // 原始实测日期加上生理周期天数
                    for (a in 0..(list.size - 1)) { // 循环被调理的预测的数据
                        val item = ActualRecord() // 创建一个新的预测数据
                        item.startDate = date // 追加后的预测日期
                        item.yearMonth = item.startDate?.yearMonth
                        item.ovulationDate = item.startDate?.plusDays(data.cycleLength)?.minusDays(14L)
                        item.cycleLength = data.cycleLength
                        item.duration = data.duration
                        dataList.add(item)
                        date = item.startDate?.plusDays(data.cycleLength)
                    }
                } else { // 没有找到任何预测数据（当前月没有预测数据），追加进去
                    dataList.add(data)
                }
            }
            if (dataList.size > 1) { // 对数据进行排序
                // Ordering by start date lets the next pass chain each prediction from the record
                // before it; compareBy places null start dates first.
                dataList.sortWith(compareBy { it.startDate })
            }
            var prevRecord: ActualRecord? = null
            for (record in dataList) {
                // A prediction before any recorded or chained record keeps its dates; later ones
                // are moved to the previous start plus the previous cycle length.
                if (prevRecord != null && record.recordType == 0) {
                    // 前面一个是实测数据
                    if (prevRecord.recordType == 1) {
                        record.startDate = prevRecord.startDate?.plusDays(prevRecord.cycleLength)
                        record.cycleLength = prevRecord.cycleLength
                    } else if (prevRecord.recordType == 0) { // 前面一个是预测数据
                        record.startDate = prevRecord.startDate?.plusDays(prevRecord.cycleLength)
                        record.cycleLength = prevRecord.cycleLength
                    }
                    // Ovulation here uses the settings' cycle length, not the record's, so it is
                    // start + settings cycle − 14.
                    record.ovulationDate = record.startDate?.plusDays(getCycleLength().toLong())?.minusDays(14L)
                    prevRecord = record
                }
                if (record.recordType == 1) {
                    prevRecord = record
                }
            }
            // Later writes for the same date overwrite earlier ones, so a record's ovulation and
            // fertile markers replace its own or an earlier record's period markers on shared
            // days.
            calendarDates.clear()

            for (data in dataList) { // 便利所有数据，将月经期、排卵期加到日期列表中
                if (data.recordType == 0) { // 预测记录
                    data.startDate?.let {
                        // Predictions mark the settings' menstrual length in days, numbered from
                        // 1.
                        for (i in 0 until getMenstrualLength()) {
                            calendarDates[it.plusDays(i.toLong())] = DateType(DateType.Type.PREDICT_PERIOD, i + 1L)
                        }
                    }
                } else if (data.recordType == 1) { // 实测记录
                    if (data.startDate != null && data.endDate != null) {
                        // 完整月经期
                        val duration = data.endDate!!.toEpochDay() - data.startDate!!.toEpochDay()
                        calendarDates[data.startDate!!] = DateType(DateType.Type.MENSTRUAL_PERIOD_START, 1L)
                        for (i in 1 until duration) {
                            calendarDates[data.startDate!!.plusDays(i)] = DateType(DateType.Type.MENSTRUAL_PERIOD, i + 1L)
                        }
                        calendarDates[data.endDate!!] = DateType(DateType.Type.MENSTRUAL_PERIOD_END, duration + 1)
                    } else if (data.startDate != null) { // 缺失结束日期
                        // Without an end date, the settings' length is used: the first day is
                        // START and the last is END; with length 1, only START is written.
                        data.startDate?.let {
                            for (i in 0 until getMenstrualLength()) {
                                var type = DateType.Type.MENSTRUAL_PERIOD
                                if (i == 0) { // 起始日期
                                    type = DateType.Type.MENSTRUAL_PERIOD_START
                                } else if (i == getMenstrualLength() - 1) { // 结束日期
                                    type = DateType.Type.MENSTRUAL_PERIOD_END
                                }
                                calendarDates[it.plusDays(i.toLong())] = DateType(type, i + 1L)
                            }
                        }
                    }
                }
                data.ovulationDate?.let {
                    // The ovulation day is numbered 6 inside a 10-day window: the five days before
                    // are numbered 1 to 5 and the four after are numbered 7 to 10.
                    val dateType = DateType(DateType.Type.OVULATION_DAY, 6L)
                    calendarDates[it] = dateType
                    for (i in 5 downTo 1) {
                        calendarDates[it.minusDays(i.toLong())] = DateType(DateType.Type.FERTILE_PERIOD, 6L - i)
                    }
                    for (i in 1..4) {
                        calendarDates[it.plusDays(i.toLong())] = DateType(DateType.Type.FERTILE_PERIOD, 6L + i)
                    }
                }
            }
        }
    }

    fun updateLastDate(callback: () -> Unit) {
        var needSync = false
        // With no recorded periods, or with currentData null, nothing is saved and the callback
        // runs at once below.
        if (actualRecords.size > 0) {
            if (actualRecords.size > 1) {
                // Sorts the shared recorded list newest first in place, so its order stays changed
                // for later readers.
                actualRecords.sortWith(compareByDescending { it.startDate })
            }
            val data = actualRecords.first()
            // Compares the ISO start string with the stored settings date; an exact match with an
            // equal non-null duration needs no save.
            if (data.startDate.toString() == getHealthData()?.menstrualDate) {
                val duration = data.duration.toInt()
                if (getHealthData()?.duration != null && duration == getHealthData()?.duration) { // 避免重复设置
                    callback.invoke()
                    return
                }
            }
            currentData?.let {
                it.menstrualDate = data.startDate.toString() // 最后一次生理周期
                it.cycle = data.cycleLength.toInt() // 生理周期长度
                val duration = data.duration.toInt()
                // Duration is copied only within 2 to 8 days; outside that range the stored
                // duration stays, while start date and cycle are still replaced.
                if (duration in 2..8) { // 有效的范围内才记录
                    it.duration = data.duration.toInt()
                }
                needSync = true
                // The callback runs after saveValbeTor reports, whether the save succeeded or not.
                saveAndSync {
                    callback.invoke()
                }
            }
        }
        if (!needSync) {
            callback.invoke()
        }
    }
}
