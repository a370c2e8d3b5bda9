/*
 * Shows a form for adding a new event reminder or editing an existing one, and hands the values
 * back to the launching screen as the activity result. initData reads the intent extras into
 * fields, and initView fills the content, date, time and repeat views from those fields or from
 * today's date and time, so the fields must be set before initView runs. The date picker, time
 * dialog and repeat dialog each write the chosen value back into a view, and sometimes into a
 * field as well. onSaveClick collects the final values from those fields and views, puts them into
 * the same intent and finishes.
 */
package com.valrevo.device.eventreminder

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityAddEventReminderBinding
import com.valrevo.frame.dialog.RepeatDialog
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.PickerTimeDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import util.DateParser
import ext.setOnClick
import android.text.InputFilter.LengthFilter as MaxLengthFilter
import pickerbuilder.DatePickerBuilder
import pickerview.DatePickerView

/**
 * 添加/编辑事件提醒
 */
@Route(path = "/device_add_event_reminder/activity")
@AndroidEntryPoint
class AddEventReminderActivity : BaseActivity<AddEventReminderViewModel, ActivityAddEventReminderBinding>() {
    /**
     * 日期选择器
     */
    private var datePicker: DatePickerView? = null

    /**
     * 重复类型
     */
    private var repeatType = 0
    /**
     * Set from the EVENT_ADD_TYPE extra. It chooses the toolbar title and the result code: 0 for
     * add, 1 for edit.
     */
    private var addMode = false
    /**
     * Never changed here, only passed back on save. It is -100 when the extra is absent.
     */
    private var dataId = -100

    /**
     * content, date and time are filled from extras only in edit mode. In add mode they stay
     * empty, which makes initView fall back to defaults. date is kept as "yyyy/MM/dd" and is the
     * only source of the saved date.
     */
    var content = ""
    var date = ""
    var time = ""
    /**
     * 100 is the default when no extra is given. initView treats both 100 and 0 as no repeat, and
     * in that case repeatType stays 0.
     */
    private var savedRepeatType = 100

    override fun initData(bundle: Bundle?) {
        addMode = intent.getBooleanExtra("EVENT_ADD_TYPE", false)

        dataId = intent.getIntExtra("EVENT_REMINDER_DATA_ID", -100)

        if (!addMode) {
            content = "${intent.getStringExtra("EVENT_REMINDER_INFO_CONTENT")}"
            date = "${intent.getStringExtra("EVENT_REMINDER_INFO_DATE")}"
            time = "${intent.getStringExtra("EVENT_REMINDER_INFO_TIME")}"
            savedRepeatType = intent.getIntExtra("EVENT_REMINDER_INFO_REPEAT_TYPE", 100)
        }
    }

    override fun createViewBinding(): ActivityAddEventReminderBinding {
        return ActivityAddEventReminderBinding.inflate(layoutInflater)
    }

    /**
     * Sets up the title, the toolbar actions, prefilled values and the click handlers for the
     * three pickers.
     */
    override fun initView() {
        if (addMode) {
            viewBinding.toolbar.setToolbarTitle(R.string.event_reminder_add_new)
        } else {
            viewBinding.toolbar.setToolbarTitle(R.string.event_reminder_edit)
        }

        viewBinding.toolbar.setBackAction { onBackClick(it) }

        viewBinding.toolbar.setRigthAction { onSaveClick(it) }

        if (content.isNotEmpty()) {
            viewBinding.eventReminderContent.text = Editable.Factory.getInstance().newEditable(content)
        }

        // Limits the reminder content to 48 characters.
        viewBinding.eventReminderContent.filters = arrayOf(MaxLengthFilter(48))

        // The label shows the date, two spaces, and then the weekday that DateParser derives from
        // that date string.
        if (date.isNotEmpty()) {
            val weekday = DateParser.getWeekday(date)
            viewBinding.eventReminderDate.text = "$date  $weekday"
        } else {
            // With no date passed in, today's date becomes the stored date. %04d/%02d/%02d
            // zero-pads the parts, so month 3 and day 7 become "03" and "07".
            val (year, month, day) = DateParser.getYearMonthDay(Date())
            date = String.format("%04d/%02d/%02d", year, month, day)

            val weekday = DateParser.getWeekday(date)
            viewBinding.eventReminderDate.text = "$date  $weekday"
        }
        viewBinding.eventReminderDateLayout.setOnClick {
            showDatePicker()
        }

        if (time.isNotEmpty()) {
            viewBinding.eventReminderTime.text = time
        } else {
            // Only hour and minute are shown. The time is written to the view and not to the time
            // field, because onSaveClick reads the saved time from the view's text.
            val (hour, minute, second) = DateParser.getHourMinute(Date())
            val currentTime = String.format("%02d:%02d", hour, minute)
            viewBinding.eventReminderTime.text = currentTime
        }

        // The dialog opens preselected on the time currently shown, and a selection replaces that
        // text.
        viewBinding.eventReminderTimeLayout.setOnClick {
            val currentSetTime = viewBinding.eventReminderTime.text.toString()
            PickerTimeDialog.newInstance().setOnSelectedListener {
                    viewBinding.eventReminderTime.text = it
                }.setTitle(getString(R.string.event_reminder_select_time))
                .setSelected(currentSetTime).show(supportFragmentManager)
        }

        // Codes 1–4 set both the label and repeatType. Any code outside 0–4 and 100 leaves the
        // label as laid out and repeatType at 0.
        when (savedRepeatType) {
            100 -> {
                viewBinding.eventReminderRepeat.text = getString(R.string.event_reminder_no_repeat)
            }
            0 -> {
                viewBinding.eventReminderRepeat.text = getString(R.string.event_reminder_no_repeat)
            }
            1 -> {
                viewBinding.eventReminderRepeat.text = getString(R.string.event_reminder_day)
                repeatType = 1
            }
            2 -> {
                viewBinding.eventReminderRepeat.text = getString(R.string.event_reminder_week)
                repeatType = 2
            }
            3 -> {
                viewBinding.eventReminderRepeat.text = getString(R.string.event_reminder_month)
                repeatType = 3
            }
            4 -> {
                viewBinding.eventReminderRepeat.text = getString(R.string.event_reminder_year)
                repeatType = 4
            }
        }

        // Works out repeatType again from the label text so the dialog preselects what is on
        // screen. A label that matches none of the strings leaves repeatType unchanged.
        viewBinding.eventReminderRepeatLayout.setOnClick {
            val currentSet = viewBinding.eventReminderRepeat.text

            if (currentSet == getString(R.string.event_reminder_no_repeat)) {
                repeatType = 0
            } else if (currentSet == getString(R.string.event_reminder_day)) {
                repeatType = 1
            } else if (currentSet == getString(R.string.event_reminder_week)) {
                repeatType = 2
            } else if (currentSet == getString(R.string.event_reminder_month)) {
                repeatType = 3
            } else if (currentSet == getString(R.string.event_reminder_year)) {
                repeatType = 4
            }

            // The listener updates the label and repeatType together. Values other than 0–4 change
            // neither.
            RepeatDialog.newInstance()
                .setRepeatType(repeatType)
                .setOnSelectedListener {
                    when (it) {
                        0 -> {
                            viewBinding.eventReminderRepeat.text = getString(R.string.event_reminder_no_repeat)
                            repeatType = 0
                        }
                        1 -> {
                            viewBinding.eventReminderRepeat.text = getString(R.string.event_reminder_day)
                            repeatType = 1
                        }
                        2 -> {
                            viewBinding.eventReminderRepeat.text = getString(R.string.event_reminder_week)
                            repeatType = 2
                        }
                        3 -> {
                            viewBinding.eventReminderRepeat.text = getString(R.string.event_reminder_month)
                            repeatType = 3
                        }
                        4 -> {
                            viewBinding.eventReminderRepeat.text = getString(R.string.event_reminder_year)
                            repeatType = 4
                        }
                    }
                }
                .show(supportFragmentManager)
        }
    }

    /**
     * The first call builds the picker, which starts at the current date. Later calls move it to
     * the stored date. If parseDate returns null, the calendar stays at now.
     */
    private fun showDatePicker() {
        if (datePicker == null) {
            createDatePicker()
        } else {
            val calendar = Calendar.getInstance()
            val old = DateParser.parseDate(date, "yyyy/MM/dd")

            if (old != null) {
                calendar.time = old
            }

            datePicker?.setDate(calendar)
        }

        datePicker?.show()
    }

    /**
     * Builds a date picker that shows only the year, month and day columns. Its range runs from
     * now to 30 years ahead. The builder callback fires on returnData and is the only place where
     * a picked date reaches the date field and label.
     */
    private fun createDatePicker() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 30)

        // Formats with the same "yyyy/MM/dd" pattern that showDatePicker parses, so reopening the
        // picker lands on the last choice.
        datePicker = DatePickerBuilder(this) { d, v ->
            date = DateParser.formatDate(d, "yyyy/MM/dd")
            val weekday = DateParser.getWeekday(date)
            viewBinding.eventReminderDate.text = "$date  $weekday"
        }
            .setDate(Calendar.getInstance())
            .setRangeDate(startDate, endDate)
            .setLayoutRes(R.layout.dialog_custom_pickerdate) { v ->
                val tvFinish = v.findViewById<View>(R.id.tv_finish) as TextView
                val ivCancel = v.findViewById<View>(R.id.iv_cancel) as TextView
                val tvTitle = v.findViewById<View>(R.id.tvTitle) as TextView
                tvTitle.text = getString(R.string.event_reminder_select_date)

                // returnData triggers the builder callback above before the dialog closes. Cancel
                // only dismisses, so the date stays as it was.
                tvFinish.setOnClickListener {
                    datePicker?.returnData()
                    datePicker?.dismiss()
                }
                ivCancel.setOnClickListener { datePicker?.dismiss() }
            }
            .setItemVisibleCount(24)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel(getString(R.string.birthday_activity_year), getString(R.string.birthday_activity_month),
                getString(R.string.birthday_activity_day), getString(R.string.hour),
                getString(R.string.minute), getString(R.string.second))
            .setLineSpacing(3.0f)
            .setOffset(3)
            .setLabelMargins(0, 0, 0, 40, 0, -40)
            .setCyclic(true)
            .setTextAlign(0)
            .setItemHeight(resources.getDimensionPixelSize(R.dimen.dp_32))
            .setBgColor(getColor(R.color.transparent))
            .setDividerColor(getColor(R.color.dominant_color))
            .build()
    }

    /**
     * Closes without setting a result or passing any values back.
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Does nothing while the content is empty. Otherwise it overwrites the extras on the incoming
     * intent with the current values and returns that intent. The time comes from the time view's
     * text, and the date from the date field.
     */
    private fun onSaveClick(view: View) {
        if (viewBinding.eventReminderContent.text?.toString().orEmpty().isNotEmpty()) {
            intent.putExtra("EVENT_REMINDER_DATA_ID", dataId)
            intent.putExtra("EVENT_REMINDER_INFO_CONTENT", "${viewBinding.eventReminderContent.text}")
            intent.putExtra("EVENT_REMINDER_INFO_DATE", date)
            intent.putExtra("EVENT_REMINDER_INFO_TIME", viewBinding.eventReminderTime.text.toString())
            intent.putExtra("EVENT_REMINDER_INFO_REPEAT_TYPE", repeatType)
            if (addMode) {
                setResult(0, intent)
            } else {
                setResult(1, intent)
            }
            finish()
        }
    }
}
