/*
 * Shows a menstrual-cycle calendar screen: it first asks for the last period date, period length
 * and cycle length, and then shows a month calendar with the period, predicted, fertile and
 * ovulation days coloured. The view model delivers sensor data, a date-to-DateType map and a state
 * text through LiveData. The activity redraws calendar cells from that map and turns taps on a
 * two-item segmented control into adding, moving or removing records. initData must run before
 * initView, because initView's click handlers use the bindings and the result launcher that
 * initData sets up. initView in turn builds the picker and sets currentMonth before it asks for
 * data.
 */
package com.valrevo.device.jallario.v2

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import calendarutil.CalendarUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityJallaRioV2Binding
import com.valrevo.databinding.ExampleCalendarDayBinding
import com.valrevo.databinding.LayoutJallaRioBinding
import com.valrevo.databinding.LayoutJallaRioInitBinding
import com.valrevo.device.jallario.bean.WomenHealData
import com.valrevo.mvvm.base.widget.calendarview.model.CalendarDay
import com.valrevo.mvvm.base.widget.calendarview.model.DayOwner
import com.valrevo.mvvm.base.widget.calendarview.ui.DayBinder
import com.valrevo.mvvm.base.widget.calendarview.ui.ViewContainer
import com.valrevo.mvvm.base.widget.calendarview.utils.next
import com.valrevo.mvvm.base.widget.calendarview.utils.previous
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.segmented.SegmentedControlItem
import com.valrevo.mvvm.base.widget.segmented.SegmentedControlView
import com.valrevo.widget.PickerDayDialog
import dagger.hilt.android.AndroidEntryPoint
import util.DateParser as DateUtils
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import log.Logger
import healthrecord.ActualRecord as MenstrualRecord
import pickerbuilder.DatePickerBuilder
import pickerview.DatePickerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.core.LogisticsCenter as RouteCenter
import viewext.TextViewHelper
import ext.ViewClickHelper
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.SortedMap
import kotlin.math.abs

/**
 * Routed activity hosting both the setup form (initBinding) and the calendar page (binding). The
 * observers in initData show exactly one of the two.
 */
@Route(path = "/woman_health/activity/v2")
@AndroidEntryPoint
class ValbeTorActivity_v2 : BaseActivity<ValbeTorViewModel_v2, ActivityJallaRioV2Binding>() {

    /**
     * Registered in initData so that results from the settings screen opened by navigateToRoute
     * come back to registerResultLauncher.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Both layout bindings are bound from the same root view, so the views of both layouts must
     * live in that one hierarchy.
     */
    private lateinit var initBinding: LayoutJallaRioInitBinding
    private lateinit var binding: LayoutJallaRioBinding
    /**
     * Stays null until showDatePicker builds it, so a tap on the recent-time row before then does
     * nothing.
     */
    private var pickerDialog: DatePickerView? = null
    /**
     * Set in initCalendar and updated by the month scroll listener. The calendar-dates observer
     * dereferences it with !!, so initCalendar must run before the first dates arrive.
     */
    private var currentMonth: YearMonth? = null
    private var selectedDate: LocalDate? = null
    /**
     * Captured once when the activity is created and never refreshed. It is the upper limit for
     * selectable days and the date used for the today-state query.
     */
    private val today = LocalDate.now()
    private val monthFormatter = DateTimeFormatter.ofPattern("yyyy.MM")
    /**
     * Maps each marked day to its DateType. Days with no entry are drawn in the plain style by the
     * day binder.
     */
    private var dateTypes: SortedMap<LocalDate, DateType> = sortedMapOf()
    /**
     * Falls back to 28 days when the view model returns no cycle length. The ovulation estimate,
     * the picker preselection and new records all use this value.
     */
    private fun getCycleLengthOf(): Long {
        return viewModel?.getCycleLength()?.toLong() ?: 28L
    }

    /**
     * Falls back to 7 days when no period length comes back. With 7, the end-of-period window
     * checked in selectDate and the segment handler reaches 5 + 7 = 12 days after the start.
     */
    private fun getMenstrualPeriodLength(): Long {
        return viewModel?.getMenstrualLength()?.toLong() ?: 7L
    }

    override fun initData(savedInstanceState: Bundle?) {
        launcher = registerResultLauncher()
        initBinding = LayoutJallaRioInitBinding.bind(viewBinding.getRoot())
        binding = LayoutJallaRioBinding.bind(viewBinding.getRoot())

        // A null sensor value means no cycle data yet, so the setup form is shown. A non-null
        // value switches to the calendar and recomputes the health data, which in turn feeds the
        // calendar-dates and state observers.
        viewModel?.getSensor()?.observe(this) { data ->
            if (data == null) {
                // 没有数据时显示初始设置页
                ViewClickHelper.show(initBinding.initLayout)
                ViewClickHelper.hide(binding.rootLayout)
            } else {
                ViewClickHelper.hide(initBinding.initLayout)
                ViewClickHelper.show(binding.rootLayout)
                viewModel?.calcHealthData(data)
            }
        }
        // The redraw is posted so that it runs after the calendar view has laid out. Only the
        // month being shown is notified, and other months repaint when they are scrolled to.
        viewModel?.getCalendarDates()?.observe(this) { dateTypes ->
            this.dateTypes = dateTypes
            binding.exCalendar.post(Runnable {
                binding.exCalendar.notifyMonthChanged(currentMonth!!)
            })
            viewModel?.getTodayState(this, today)
        }
        viewModel?.getStateLiveData()?.observe(this) { state ->
            binding.tvState.setText(state?.state)
        }
        // Status 1 hides the reload panel and 2 shows it. Any other value leaves the panel as it
        // is.
        viewModel?.statusEvent?.observe(this) { state ->
            if (state == 1) {
                ViewClickHelper.hide(viewBinding.reload.root)
            } else if (state == 2) {
                ViewClickHelper.show(viewBinding.reload.root)
            }
        }
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction {
            onBackPressed()
        }

        // Retries the same load that initView starts with.
        ViewClickHelper.setOnClick(viewBinding.reload.btnReload) {
            viewModel?.getValbeTor()
        }
        ViewClickHelper.setOnClick(initBinding.llMenstrualRecentTime) {
            pickerDialog?.show()
        }

        ViewClickHelper.setOnClick(initBinding.llMenstrualDays) {
            // The period-length picker offers 2 through 8 days, which is seven values, and
            // preselects the current length.
            val maxInt = 8
            val minInt = 2
            // Array(7) { it + 2 } gives 2..8, and the spread copies it into a mutable list.
            val selectList: MutableList<Int> =
                arrayListOf(*Array(maxInt - minInt + 1) { it + minInt })

            val dialog: BaseDialog =
                PickerDayDialog.newInstance().setOnSelectedListener { duration ->
                    val text = getString(R.string.num_day)
                    val date = String.format(text, duration)
                    initBinding.tvMenstrualDays.setText(date)
                    viewModel?.setDuration(duration)
                    // Each picker choice is stored first and then checked. Saving only happens
                    // once all setup values are valid.
                    checkMenstrualParams()
                }
                    .setTitle(getString(R.string.menstrual_duration))
                    .setRangeList(selectList).setSubfix(getString(R.string.woman_health_day))
                    .setSelected(getMenstrualPeriodLength())
            dialog.show(supportFragmentManager)
        }
        ViewClickHelper.setOnClick(initBinding.llMenstrualCycleTime) {
            // The cycle picker offers 25 through 35 days, which is eleven values, preselecting the
            // current cycle length or 28.
            val minInt = 25
            val maxInt = 35
            val selectList: MutableList<Int> =
                MutableList(maxInt - minInt + 1) { it + minInt }
            val dialog: BaseDialog =
                PickerDayDialog.newInstance().setOnSelectedListener { cycle ->
                    val text = getString(R.string.num_day)
                    val date = String.format(text, cycle)
                    initBinding.tvMenstrualCycleTime.setText(date)
                    viewModel?.setCycle(cycle)
                    checkMenstrualParams()
                }
                    .setTitle(getString(R.string.cycle_time))
                    .setSubfix(getString(R.string.woman_health_day))
                    .setRangeList(selectList)
                    .setSelected(getCycleLengthOf())
            dialog.show(supportFragmentManager)
        }

        // Builds the date picker with today preselected, because null skips parsing.
        showDatePicker(null)
        // Must come before getValbeTor so that currentMonth is set when the first calendar dates
        // arrive.
        initCalendar()
        viewModel?.getValbeTor()
    }

    /**
     * Builds an ARouter postcard that carries the current health data under "woman_health_data".
     * completion fills in its destination class, and the postcard is then turned into a plain
     * Intent. The Intent goes through the launcher rather than ARouter's own navigation, so the
     * edited data comes back to registerResultLauncher.
     */
    private fun navigateToRoute(route: String?) {
        val postcard: Postcard =
            ARouter.getInstance().build(route) // 使用传入的路由地址
        // 根据需要设置参数
        postcard.withParcelable(
            "woman_health_data",
            viewModel?.getHealthData()
        ) // 传递自定义对象
        // completion resolves the route to a destination class. Without it, postcard.destination
        // would not be set for the Intent below.
        RouteCenter.completion(postcard)
        // 将Postcard对象转换为Intent对象
        val intent = Intent(this, postcard.destination)
        intent.putExtras(postcard.extras)

        // 使用Intent打开其他Activity
        launcher?.launch(intent)
    }


    override fun createViewBinding(): ActivityJallaRioV2Binding {
        return ActivityJallaRioV2Binding.inflate(layoutInflater)
    }

    fun enableBackPress(): Boolean {
        return true
    }

    /**
     * Re-selecting the same date does nothing. Otherwise both the old and new cells are notified
     * so that the highlight moves. The month's records are then loaded, and the record nearest the
     * date picks the segment item and the tip text. Example with the default 7-day length and a
     * record starting on day 1: day 1 selects item 0; a date before day 1 keeps "started"; days 2
     * to 12 show the "end" tip; later dates show "started".
     */
    private fun selectDate(date: LocalDate) {
        if (selectedDate != date) {
            val oldDate = selectedDate
            selectedDate = date
            oldDate?.let { binding.exCalendar.notifyDateChanged(it) }
            binding.exCalendar.notifyDateChanged(date)

            // Uses currentMonth at call time, so the records come from the month being shown
            // rather than necessarily the month of the tapped date.
            viewModel?.getMonthActualData(currentMonth) { records ->

                var lastDate: MenstrualRecord? = null
                // Walks the records in list order. If any record starts less than 5 days after the
                // previous record's end date, the callback returns and the segment and tip are
                // left unchanged.
                for (record in records) {
                    if (lastDate != null && lastDate.endDate != null && record.startDate!!
                            .toEpochDay() - lastDate.endDate!!
                            .toEpochDay() < 5
                    ) {
                        return@getMonthActualData
                    }
                    lastDate = record
                }
                // When the list is empty this is a new default record. Its start date then decides
                // whether the else branch at the bottom runs.
                val feelingRecord = findClosestRecord(records)
                val recordDate = feelingRecord.startDate
                if (recordDate != null) {
                    if (date.isEqual(recordDate)) {
                        // 月经开始第一天
                        binding.segmentedView.setSelectedItem(0)
                        binding.tvPeriodTip.setText(R.string.has_your_period_started)
                    } else if (date.isBefore(recordDate)) {
                        // 月经预测
                        binding.segmentedView.setSelectedItem(1)
                        binding.tvPeriodTip.setText(R.string.has_your_period_started)
                    } else if (date.isAfter(recordDate) && date.isBefore(
                            recordDate.plusDays(
                                5 + getMenstrualPeriodLength()
                            )
                        )
                    ) {
                        // 月经结束日期
                        binding.segmentedView.setSelectedItem(1)
                        binding.tvPeriodTip.setText(R.string.has_your_period_end)
                    } else {// 月经周期内的日期
                        binding.segmentedView.setSelectedItem(1)
                        binding.tvPeriodTip.setText(R.string.has_your_period_started)
                    }
                } else {
                    binding.segmentedView.setSelectedItem(1)
                    binding.tvPeriodTip.setText(R.string.has_your_period_started)
                }
            }
        }
    }

    /**
     * Builds, but does not show, the date picker for the most recent period. The time argument is
     * parsed to preselect a date. If it is empty or fails to parse, the error is logged and the
     * picker starts on today.
     */
    fun showDatePicker(time: String?) {

        val selListDate = Calendar.getInstance()
        if (!TextUtils.isEmpty(time)) {
            try {
                selListDate.setTime(DateUtils.parse(time!!))
            } catch (e: java.lang.Exception) {
                Logger.e(e)
            }
        }
        // Only the year and day are changed, so the earliest selectable date is day 1 of the
        // current calendar month in 1990. The latest is now.
        val minDate = Calendar.getInstance()
        minDate[Calendar.YEAR] = 1990
        minDate[Calendar.DAY_OF_MONTH] = 1

        val maxDate = Calendar.getInstance()

        // Runs when returnData is called from the finish button. It writes the date as yyyy-MM-dd
        // to the form and the view model, then tries to save.
        pickerDialog = DatePickerBuilder(this@ValbeTorActivity_v2) { date, _ ->
            val str: String = DateUtils.format(date, "yyyy-MM-dd")
            initBinding.tvMenstrualRecentTime.setText(str)
            viewModel?.setMenstrualDate(str)
            checkMenstrualParams()
        }.setDate(selListDate).setRangeDate(minDate, maxDate)
            .setLayoutRes(R.layout.dialog_custom_pickerdate) { v ->

                val tvFinish = v.findViewById<View>(R.id.tv_finish) as TextView
                val ivCancel = v.findViewById<View>(R.id.iv_cancel) as TextView
                val tvTitle = v.findViewById<View>(R.id.tvTitle) as TextView
                tvTitle.text = getString(R.string.last_menstruation)
                // returnData must come before dismiss so that the chosen date reaches the callback
                // above.
                tvFinish.setOnClickListener {
                    pickerDialog?.returnData()
                    pickerDialog?.dismiss()
                }
                ivCancel.setOnClickListener { pickerDialog?.dismiss() }
            }.setContentTextSize(24).setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel(
                getString(R.string.birthday_activity_year),
                getString(R.string.birthday_activity_month),
                getString(R.string.birthday_activity_day),
                getString(R.string.hour),
                getString(R.string.minute),
                getString(R.string.second)
            ).setLineSpacingMultiplier(3f).setItemVisibleCount(3).setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(true).setDividerColor(0).setItemHeight(
                resources
                    .getDimensionPixelSize(R.dimen.dp_32)
            )
            .setBgColor(getColor(R.color.transparent)).setTextColorCenter(
                getColor(R.color.dominant_color)
            ).build()
    }

    /**
     * Only result code 3 is handled: the returned WomenHealData replaces the view model's copy and
     * is recalculated. Other codes, or a missing extra, leave the current data untouched.
     */
    private fun registerResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 3) { // 检查结果码
                val data = result.data
                val updatedUserData =
                    data?.getParcelableExtra<WomenHealData>("woman_health_data")
                if (updatedUserData != null) {
                    viewModel?.setHealthData(updatedUserData)
                    viewModel?.calcHealthData(updatedUserData)
                }
            }
        }
    }

    /**
     * Picks the record whose start date has the smallest absolute day distance from selectedDate.
     * Example: with selectedDate on day 10, starts on day 5 and day 20 give distances 5 and 10, so
     * day 5 wins. Because the comparison is strict, ties keep the earlier record in the list. A
     * missing start date or selection counts as epoch day 0. An empty list yields a fresh record
     * with MenstrualRecord's defaults and yearMonth set to currentMonth.
     */
    private fun findClosestRecord(records: List<MenstrualRecord>): MenstrualRecord {
        var closestRecord: MenstrualRecord? = null
        var closestDays = Long.MAX_VALUE

        // 遍历列表，找出日期最接近selectedDate的记录
        for (record in records) {
            val recordDate = record.startDate
            val days = (recordDate?.toEpochDay() ?: 0) - (selectedDate?.toEpochDay() ?: 0)
            val absDays = abs(days)
            if (absDays < closestDays) {
                closestDays = absDays
                closestRecord = record
            }
        }

        // 如果没有找到记录，初始化一个默认记录
        if (closestRecord == null) {
            closestRecord = MenstrualRecord()
            closestRecord.yearMonth = currentMonth
        }

        return closestRecord
    }

    private fun initCalendar() {

        // The arrows only scroll. currentMonth and the title are then updated by the month scroll
        // listener.
        ViewClickHelper.setOnClick(binding.lastImg) {
            currentMonth?.let {
                it.previous?.let { it1 ->
                    binding.exCalendar.scrollToMonth(it1)
                }
            }
        }
        ViewClickHelper.setOnClick(binding.nextImg) {
            currentMonth?.let {
                it.next?.let { it1 ->
                    binding.exCalendar.scrollToMonth(it1)
                }
            }
        }
        ViewClickHelper.setOnClick(binding.tvSetting) {
            navigateToRoute("/woman_health_set/activity/v2")

        }
        ViewClickHelper.setOnClick(binding.llJallaRioDesc) {
            ARouter.getInstance().build("/internal_web/activity")
                .withInt("web_type", 1).navigation()
        }
        // The legend's children are filled in order from daysOfWeek, so the legend needs no more
        // children than there are weekdays. Each label is the short English name in upper case.
        val daysOfWeek = CalendarUtils.daysOfWeekFromLocale()
        binding.legendLayout.root.children.forEachIndexed { index, view ->
            view as TextView
            view.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                .uppercase(Locale.ENGLISH)
            TextViewHelper.setTextColorRes(view, R.color.subtitle_color)
        }

        // This local shadows the field below it in initCalendar. The lambdas and the segment
        // listener that name currentMonth without this@ capture this setup-time month.
        val currentMonth = YearMonth.now()
        this.currentMonth = currentMonth
        // 设置日历的时间范围
        val startMonth = currentMonth.minusYears(1).withMonth(1) // 设置为去年
        val endMonth = currentMonth.plusYears(1).withMonth(12) // 设置为明年
        binding.exCalendar.apply {
            setup(
                startMonth = startMonth, endMonth = endMonth,
                firstDayOfWeek = daysOfWeek.first()
            )

            scrollToMonth(currentMonth)

            // Selecting today is posted so that it runs after setup and scrolling, when the
            // calendar can be notified about the date.
            post {
                // Select today initially.
                selectDate(today)
            }
        }

        // The day field is assigned by the binder before a cell can be clicked. Clicks only select
        // days of the shown month that are not after today.
        class DayViewContainer(view: View) : ViewContainer(view) {
            lateinit var day: CalendarDay// Will be set when this container is bound. See the dayBinder.
            val binding = ExampleCalendarDayBinding.bind(view)

            init {
                view.setOnClickListener {

                    if (day.owner == DayOwner.THIS_MONTH) {

                        // Days after today can't be selected
                        if (day.date.isAfter(today)) {
                            return@setOnClickListener
                        }

                        selectDate(day.date)
                    }
                }
            }
        }

        // Every branch sets the text colour, background and dot visibility, because containers are
        // reused and would otherwise keep the last day's styling.
        binding.exCalendar.dayBinder = object : DayBinder<DayViewContainer> {
            // Called only when a new container is needed.
            override fun create(view: View) = DayViewContainer(view)

            // Called every time we need to reuse a container.
            override fun bind(container: DayViewContainer, data: CalendarDay) {
                container.day = data
                val textView = container.binding.exDayText
                val dotView = container.binding.exDotView

                textView.text = data.date.dayOfMonth.toString()

                if (data.owner == DayOwner.THIS_MONTH) {

                    // The selected day always gets the selected background. Only period start and
                    // end add a dot, and other types are not coloured here.
                    if (data.date == selectedDate) {
                        TextViewHelper.setTextColorRes(textView, R.color.text_dominant_color)
                        textView.setBackgroundResource(R.drawable.wh_day_selected_bg)
                        when (dateTypes.get(data.date)?.type) {
                            DateType.Type.MENSTRUAL_PERIOD_START -> {
                                dotView.setBackgroundResource(R.drawable.ic_day_start_4)
                                ViewClickHelper.show(dotView)
                            }

                            DateType.Type.MENSTRUAL_PERIOD_END -> {
                                dotView.setBackgroundResource(R.drawable.ic_day_end_4)
                                ViewClickHelper.show(dotView)
                            }

                            else -> {
                                ViewClickHelper.hide(dotView)
                            }
                        }
                    } else {

                        // Unselected days take their colour from dateTypes. A key whose type
                        // matches none of the listed cases falls back to the plain style, the same
                        // as a missing key.
                        if (dateTypes.keys.contains(data.date)) {
                            val type = dateTypes.get(data.date)
                            when (type?.type) {
                                DateType.Type.MENSTRUAL_PERIOD_START -> {
                                    TextViewHelper.setTextColorRes(
                                        textView,
                                        R.color.wh_menstrual_period_color
                                    )
                                    textView.setBackgroundResource(R.drawable.wh_day_menstrual_period_bg)
                                    dotView.setBackgroundResource(R.drawable.ic_day_start_4)
                                    ViewClickHelper.show(dotView)
                                }

                                DateType.Type.MENSTRUAL_PERIOD_END -> {
                                    TextViewHelper.setTextColorRes(
                                        textView,
                                        R.color.wh_menstrual_period_color
                                    )
                                    textView.setBackgroundResource(R.drawable.wh_day_menstrual_period_bg)
                                    dotView.setBackgroundResource(R.drawable.ic_day_end_4)
                                    ViewClickHelper.show(dotView)
                                }

                                DateType.Type.PREDICT_PERIOD -> {
                                    TextViewHelper.setTextColorRes(
                                        textView,
                                        R.color.wh_predict_period_color
                                    )
                                    textView.setBackgroundResource(R.drawable.wh_day_predict_period_bg)
                                    ViewClickHelper.hide(dotView)
                                }

                                DateType.Type.FERTILE_PERIOD -> {
                                    TextViewHelper.setTextColorRes(
                                        textView,
                                        R.color.wh_fertile_period_color
                                    )
                                    textView.setBackgroundResource(R.drawable.wh_day_fertile_period_bg)
                                    ViewClickHelper.hide(dotView)
                                }

                                DateType.Type.OVULATION_DAY -> {
                                    TextViewHelper.setTextColorRes(
                                        textView,
                                        R.color.wh_ovulation_day_color
                                    )
                                    textView.setBackgroundResource(R.drawable.wh_day_ovulation_day_bg)
                                    ViewClickHelper.hide(dotView)

                                }

                                DateType.Type.MENSTRUAL_PERIOD -> {
                                    TextViewHelper.setTextColorRes(
                                        textView,
                                        R.color.wh_menstrual_period_color
                                    )
                                    textView.setBackgroundResource(R.drawable.wh_day_menstrual_period_bg)
                                    ViewClickHelper.hide(dotView)

                                }

                                else -> {
                                    TextViewHelper.setTextColorRes(textView,
                                        R.color.text_common_color)
                                    textView.background = null
                                    ViewClickHelper.hide(dotView)

                                }
                            }
                        } else {
                            TextViewHelper.setTextColorRes(textView, R.color.text_common_color)
                            textView.background = null
                            ViewClickHelper.hide(dotView)
                        }

                    }
                } else {
                    // 其他月份的颜色 alpha是30%
                    TextViewHelper.setTextColorRes(textView, R.color.white_4DFFFFFF)
                    textView.background = null
                    ViewClickHelper.hide(dotView)
                }

            }

        }

        // Keeps the title and currentMonth in step with the visible month and redraws it. This is
        // how the arrow and dialog scrolls update state.
        binding.exCalendar.monthScrollListener = {
            binding.monthTitle.text = monthFormatter.format(it.yearMonth)
            this.currentMonth = it.yearMonth
            binding.exCalendar.notifyMonthChanged(it.yearMonth)

        }


        // 滑动到月份
        ViewClickHelper.setOnClick(binding.monthTitle) {

            // Passes the setup range and the setup-time month to build the month list. Choosing an
            // item scrolls there and closes the dialog.
            viewModel?.getHistoryDataMonth(
                startMonth,
                endMonth,
                currentMonth
            ) { list ->
                JallaRioMonthDialog.newInstance().setData(list).setOnItemClick { dialog, item ->
                    binding.exCalendar.scrollToMonth(item.yearMonth)
                    dialog.dismiss()
                }.show(supportFragmentManager)
            }

        }


        // Item order matters: position 0 is the add/modify action and position 1 is the delete
        // action in the handler below.
        binding.segmentedView.addItems(createSegmentItems())
        binding.segmentedView.setOnSegItemClickListener(object :
            SegmentedControlView.OnSegItemClickListener {
            override fun onItemClick(item: SegmentedControlItem, pos: Int) {

                // With no selection or a future date, the control snaps back to item 1 and nothing
                // is saved.
                if (selectedDate == null || selectedDate!!.isAfter(today)) {
                    // 未选择日期，或选择时间不能大于今天
                    binding.segmentedView.setSelectedItem(1)
                    return
                }

                // The record nearest selectedDate in the shown month decides the action. Position
                // 0 adds or edits, and any other position deletes.
                viewModel?.getMonthActualData(this@ValbeTorActivity_v2.currentMonth) { list ->
                    val feelingRecord = findClosestRecord(list)

                    if (pos == 0) {
                        // 添加
                        if (feelingRecord.startDate == null) {
                            // 当前不存在月经记录
                            feelingRecord.startDate = selectedDate
                            feelingRecord.endDate = null
                            // The ovulation day is start + cycle − 14. With a start on day 1 and a
                            // 28-day cycle, day 29 minus 14 gives day 15.
                            feelingRecord.ovulationDate = feelingRecord.startDate
                                ?.plusDays(getCycleLengthOf())
                                ?.minusDays(14) // 排卵日
                            feelingRecord.cycleLength = getCycleLengthOf()
                            feelingRecord.duration = getMenstrualPeriodLength()
                            viewModel?.addActualList(feelingRecord)
                        } else if (selectedDate != null && selectedDate!!.isBefore(
                                feelingRecord.startDate
                            )
                        ) {
                            // 选择的日期在最接近的月经日期前，修改为月经开始日期
                            val oldDate = feelingRecord.startDate
                            feelingRecord.startDate = selectedDate
                            feelingRecord.ovulationDate = feelingRecord.startDate
                                ?.plusDays(getCycleLengthOf())
                                ?.minusDays(14) // 排卵日
                            // 修改
                            viewModel?.updateActualData(feelingRecord, oldDate.toString())
                        } else if (selectedDate != null && selectedDate!!.isAfter(
                                feelingRecord.startDate
                            ) &&
                            selectedDate!!.isBefore(
                                feelingRecord.startDate!!
                                    .plusDays(5 + getMenstrualPeriodLength())
                            )
                        ) {
                            // 选择的日期在最接近的月经日期到月经结束日期之间，修改为月经结束日期
                            feelingRecord.endDate = selectedDate
                            feelingRecord.ovulationDate = feelingRecord.startDate
                                ?.plusDays(getCycleLengthOf())
                                ?.minusDays(14) // 排卵日
                            // 修改
                            viewModel?.updateActualData(feelingRecord, feelingRecord.startDate.toString())
                        } else {
                            // 其他情况，添加为开始日期: a new record, the nearest one stays as it is
                            val feelingRecord = MenstrualRecord(yearMonth = currentMonth)
                            feelingRecord.startDate = selectedDate
                            feelingRecord.cycleLength = getCycleLengthOf()
                            feelingRecord.duration = getMenstrualPeriodLength()
                            feelingRecord.endDate = null
                            feelingRecord.ovulationDate = feelingRecord.startDate
                                ?.plusDays(getCycleLengthOf())
                                ?.minusDays(14) // 排卵日
                            viewModel?.addActualList(feelingRecord)
                        }


                    } else {
                        // 删除
                        if (feelingRecord.startDate == selectedDate) {
                            viewModel?.removeActualList(feelingRecord)

                            feelingRecord.startDate = null
                            feelingRecord.endDate = null
                            feelingRecord.ovulationDate = null
                        }
                    }
                    // Runs after every add, edit or delete branch, including the delete branch
                    // when nothing matched.
                    viewModel?.refreshCalendarUI()

                }
            }
        })

    }

    /**
     * Does not call the default back handling. The activity only finishes with result 8 once
     * updateLastDate calls back.
     */
    override fun onBackPressed() {
        viewModel?.updateLastDate {
            setResult(8)
            finish()
        }
    }

    /**
     * Saves only when the view model reports valid cycle data. After a successful save-and-sync it
     * swaps the setup form for the calendar and recalculates from the stored health data.
     */
    private fun checkMenstrualParams() {
        if (viewModel?.isCycleDataValid() == true) {
            if (viewModel != null) {
                viewModel!!.saveAndSync {
                    ViewClickHelper.setVisible(initBinding.initLayout, false)
                    ViewClickHelper.setVisible(binding.rootLayout, true)

                    val healthData = viewModel?.getHealthData()
                    healthData?.let {
                        viewModel?.calcHealthData(healthData)
                    }
                }
            }
        }
    }

    /**
     * Two items are built, so setSelectedItem(0) and setSelectedItem(1) elsewhere refer to the
     * first and second strings here.
     */
    private fun createSegmentItems(): List<SegmentedControlItem> {
        val items: MutableList<SegmentedControlItem> = ArrayList()
        items.add(SegmentedControlItem(resources.getString(R.string.feedback_activity_right_dialog)))
        items.add(SegmentedControlItem(resources.getString(R.string.feedback_activity_left_dialog)))
        return items
    }

}
