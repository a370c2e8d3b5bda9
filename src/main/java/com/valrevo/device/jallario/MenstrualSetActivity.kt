/*
 * Lets the user set the period length, the cycle length and the date of the last period. initData
 * fills healthData from the launching intent and hands it to the view model. initView reads the
 * three current values back from the view model, shows them, and binds each field to a picker.
 * Each pick updates both the label and the view model. Leaving the screen returns healthData with
 * result code 3.
 */
package com.valrevo.device.jallario

import com.alibaba.android.arouter.launcher.ARouter
import pickerbuilder.DatePickerBuilder
import pickerview.DatePickerView
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityMenstrualPeriodsSetBinding
import com.valrevo.device.jallario.bean.WomenHealData
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.PickerDayDialog
import dagger.hilt.android.AndroidEntryPoint
import util.DateParser
import ext.setOnClick as bindClick
import log.Logger
import java.util.Calendar
import java.util.Date

/**
 *  @desc : 女性健康（月经记录设置）
 */
@AndroidEntryPoint
@Route(path = "/menstrual_set/activity")
class MenstrualSetActivity : BaseActivity<WomanHealthViewModel, ActivityMenstrualPeriodsSetBinding>() {

    /**
     * Filled by ARouter injection in initData; stays null when the intent has no
     * "woman_health_data" extra. It is the object put into the result in onBackPressed.
     */
    @JvmField
    @Autowired(name = "woman_health_data")
    var healthData: WomenHealData? = null

    /**
     * Built once by showPickerDialog during initView, so the ?. calls do nothing before then.
     */
    private var pickerDialog: DatePickerView? = null

    /**
     * Bound to the custom layout's tv_finish. returnData runs before dismiss; the chosen date
     * arrives through the callback given to DatePickerBuilder, which forwards to onDateSelected.
     */
    fun onConfirmClick(view: View?) {
        pickerDialog?.returnData()
        pickerDialog?.dismiss()
    }

    /**
     * date!! throws if the picker reports null. The view model gets the same yyyy-MM-dd text as
     * the label, with a four-digit year and zero-padded two-digit month and day.
     */
    private fun onDateSelected(date: Date?, v: View?) {
        val simpleDate = DateParser.format(date!!, "yyyy-MM-dd")
        viewBinding.tvMenstrualRecentTime.text = simpleDate
        viewModel?.setLastMenstruationDate(simpleDate)
    }

    /**
     * Called by setLayoutRes with the inflated dialog_custom_pickerdate view. Each cast throws
     * ClassCastException if the layout's view has another type, so iv_cancel must be a TextView.
     */
    private fun bindPickerViews(view: View) {
        val tvFinish = view.findViewById<View>(R.id.tv_finish) as TextView
        val ivCancel = view.findViewById<View>(R.id.iv_cancel) as TextView
        val tvTitle = view.findViewById<View>(R.id.tvTitle) as TextView
        val timepicker = view.findViewById<View>(R.id.timepicker) as LinearLayout
        tvTitle.text = getString(R.string.last_menstruation)
        timepicker.setBackgroundResource(R.color.transparent)
        tvFinish.setOnClickListener { v -> onConfirmClick(v) }
        ivCancel.setOnClickListener { v -> onCancelClick(v) }
    }

    fun onCancelClick(view: View?) {
        pickerDialog?.dismiss()
    }

    /**
     * setResult must come before super.onBackPressed, which finishes the activity; otherwise the
     * caller would not get code 3 and the extra.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("woman_health_data", healthData)
        setResult(3, intent)
        super.onBackPressed()
    }

    /**
     * The title bar's back action routes here, so it returns the same result as the system back
     * key.
     */
    fun onBackClick(view: View) {
        onBackPressed()
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction {
            onBackClick(it)
        }
        // Read once; the labels change later only through the picker callbacks below.
        val duration = viewModel?.getDuration()
        val cycleLength = viewModel?.getCycleLength()
        val recentDate = viewModel?.getRecentDate()

        val tvMenstrualDays = viewBinding.tvMenstrualDays
        tvMenstrualDays.text = String.format(getString(R.string.num_day), duration)
        val tvMenstrualCycleTime = viewBinding.tvMenstrualCycleTime
        tvMenstrualCycleTime.text = String.format(getString(R.string.num_day), cycleLength)
        viewBinding.tvMenstrualRecentTime.text = recentDate
        tvMenstrualDays.bindClick {
            // Period length can be chosen from 2 to 8 days; setSelected opens the picker on the
            // view model's current duration.
            val rangeList = arrayListOf(2, 3, 4, 5, 6, 7, 8)
            PickerDayDialog.newInstance()
                .setOnSelectedListener {
                    val day = String.format(getString(R.string.num_day), it)
                    viewBinding.tvMenstrualDays.text = day
                    viewModel?.setDuration(it)
                }
                .setTitle(getString(R.string.menstrual_duration))
                .setRangeList(rangeList)
                .setSubfix(getString(R.string.woman_health_day))
                .setSelected(viewModel?.getDuration())
                .show(supportFragmentManager)
        }

        tvMenstrualCycleTime.bindClick {
            // Fills 25 through 35 inclusive, giving 11 cycle-length choices.
            val rangeList = mutableListOf<Int>()
            (25..35).forEach {
                rangeList.add(it)
            }
            PickerDayDialog.newInstance()
                .setOnSelectedListener {
                    val day = String.format(getString(R.string.num_day), it)
                    viewBinding.tvMenstrualCycleTime.text = day
                    viewModel?.setCycleLength(it)
                }
                .setTitle(getString(R.string.cycle_time))
                .setSubfix(getString(R.string.woman_health_day))
                .setRangeList(rangeList)
                .setSelected(viewModel?.getCycleLength())
                .show(supportFragmentManager)
        }
        // Built up front so the picker opens on the stored recent date; the click below only shows
        // this instance.
        showPickerDialog(recentDate)
        viewBinding.tvMenstrualRecentTime.bindClick {
            pickerDialog?.show()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Must run before setHealthData, or healthData is still null when it is passed on.
        ARouter.getInstance().inject(this)
        viewModel?.setHealthData(healthData)
    }

    override fun createViewBinding(): ActivityMenstrualPeriodsSetBinding {
        return ActivityMenstrualPeriodsSetBinding.inflate(layoutInflater)
    }


    fun showPickerDialog(date: String?) {
        val now = Calendar.getInstance()
        // An empty or unparsable date leaves the picker on today; a parse failure is only logged.
        if (!TextUtils.isEmpty(date)) {
            try {
                val parse = DateParser.parse(date!!)
                now.time = parse
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
        val start = Calendar.getInstance()
        // Only the year and day change, so the earliest selectable day is the first of the current
        // month in 1990. The range ends at now.
        start.set(Calendar.YEAR, 1990)
        start.set(Calendar.DAY_OF_MONTH, 1)
        val end = Calendar.getInstance()
        pickerDialog = DatePickerBuilder(this) { selectedDate, v ->
            onDateSelected(selectedDate, v)
        }
            .setDate(now)
            .setRangeDate(start, end)
            .setLayoutRes(R.layout.dialog_custom_pickerdate) { bindPickerViews(it) }
            .setTextSize(24)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel(
                getString(R.string.birthday_activity_year),
                getString(R.string.birthday_activity_month),
                getString(R.string.birthday_activity_day),
                getString(R.string.hour),
                getString(R.string.minute),
                getString(R.string.second)
            )
            .setLineSpacing(3f)
            .setDividerCount(3)
            .setTranslate(0, 0, 0, 40, 0, -40)
            .setCyclic(true)
            .setStartPosition(0)
            .setItemSpacing(resources.getDimensionPixelSize(R.dimen.dp_32))
            .build()
    }

}
