/*
 * Lets the user pick an alarm time and a set of weekday repeats, then returns them to the caller
 * as the activity result. initView reads an optional existing alarm from the launching intent,
 * sets up the three NumberPickers and the seven day checkboxes, and fills them from that alarm or
 * from a 09:00 default. Checkbox taps edit the repeat bit set in place. The save button turns the
 * picker values back into an HH:mm string and sends id, time, repeat and type back with RESULT_OK,
 * while the back action finishes without setting a result.
 */
package com.valrevo.device.alarm

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.NumberPicker
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityDeviceEditAlarmBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

import dagger.hilt.android.AndroidEntryPoint

import picker.PickerStyler

@Route(path = "/device/alarm/add/activity")
@AndroidEntryPoint
class EditAlarmActivity : BaseActivity<AlarmListViewModel, ActivityDeviceEditAlarmBinding>() {

    /**
     * Chooses between a 0..23 hour picker and a 1..12 picker paired with an AM/PM picker; initView
     * and saveAndFinish both branch on it.
     */
    private var is24Hour = true
    private var alarmId: Int = 0
    private var alarmType: Int = 0  // 闹钟类型
    private var time: String? = null
    /**
     * Bit 0 set with no day bits, so a new alarm starts switched on and non-repeating as the list
     * delegates read it.
     */
    private var repeat: Int = 0b1
    private val ampmLabels = intArrayOf(R.string.morning, R.string.afternoon)
    private val checkBoxes = mutableListOf<CheckBox>()

    companion object {}

    override fun createViewBinding(): ActivityDeviceEditAlarmBinding {
        return ActivityDeviceEditAlarmBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        // -1 marks a new alarm; 0 or more means the other extras describe an existing alarm and
        // are loaded below.
        alarmId = intent.getIntExtra("id", -1)
        if (alarmId >= 0) {
            time = intent.getStringExtra("time")
            repeat = intent.getIntExtra("repeat", 0)
            alarmType = intent.getIntExtra("type", 0)
        }

        findViewById<TouchelxToolbar>(R.id.toolbar).run {
            setToolbarTitle(R.string.device_alarm_add)
            setBackAction { handleBackClick(it) }
        }

        val pickerAmPm = findViewById<NumberPicker>(R.id.picker_am_pm)
        pickerAmPm.minValue = 0
        pickerAmPm.maxValue = 1
        pickerAmPm.setFormatter { ampmLabel(it) }
        // Keeps the picker's inner text field from taking focus, so values are chosen by scrolling
        // rather than typed.
        pickerAmPm.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        PickerStyler.applyBackground(pickerAmPm, ColorDrawable(getResources().getColor(android.R.color.transparent, null)))
        PickerStyler.applyStyle(pickerAmPm)
        if (is24Hour) {
            pickerAmPm.visibility = View.GONE
        }
        val pickerHour = findViewById<NumberPicker>(R.id.picker_hour)
        if (!is24Hour) {
            pickerHour.minValue = 1
            pickerHour.maxValue = 12
            // Gives one zero-padded label per value 1..12; for example, 9 shows as 09.
            pickerHour.displayedValues = (1..12).map { String.format("%02d", it) }.toTypedArray()
        } else {
            pickerHour.minValue = 0
            pickerHour.maxValue = 23
            pickerHour.setFormatter { formatHour(it) }
        }
        pickerHour.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        PickerStyler.applyBackground(pickerHour, ColorDrawable(getResources().getColor(android.R.color.transparent, null)))
        PickerStyler.applyStyle(pickerHour)
        val pickerMinute = findViewById<NumberPicker>(R.id.picker_minute)
        pickerMinute.minValue = 0
        pickerMinute.maxValue = 59
        pickerMinute.setFormatter { formatTwoDigits(it) }
        pickerMinute.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        PickerStyler.applyBackground(pickerMinute, ColorDrawable(getResources().getColor(android.R.color.transparent, null)))
        PickerStyler.applyStyle(pickerMinute)

        val savedTime = time
        if (alarmId >= 0 && savedTime != null) {
            // Expects hour and minute parts separated by a colon; a time without a colon, or with
            // non-digit parts, makes the index or toInt calls throw.
            val array = savedTime.split(":")
            if (is24Hour) {
                pickerHour.value = array[0].toInt()
            } else {
                val hour24 = array[0].toInt()
                pickerAmPm.value = if (hour24 >= 12) 1 else 0
                // Converts 24-hour to 12-hour: 0 becomes 12 AM, 13 becomes 1 PM, and 12 stays 12
                // with PM index 1.
                val hour12 = when {
                    hour24 == 0 -> 12
                    hour24 > 12 -> hour24 - 12
                    else -> hour24
                }
                pickerHour.value = hour12
            }
            pickerMinute.value = array[1].toInt()
        } else {
            // New alarms, and edits without a time extra, start at 09:00 (AM in 12-hour mode).
            if (is24Hour) {
                pickerHour.value = 9
            } else {
                pickerAmPm.value = 0
                pickerHour.value = 9
            }
            pickerMinute.value = 0
        }

        checkBoxes.add(findViewById(R.id.cb0))
        checkBoxes.add(findViewById(R.id.cb1))
        checkBoxes.add(findViewById(R.id.cb2))
        checkBoxes.add(findViewById(R.id.cb3))
        checkBoxes.add(findViewById(R.id.cb4))
        checkBoxes.add(findViewById(R.id.cb5))
        checkBoxes.add(findViewById(R.id.cb6))
        // Each listener is attached before isChecked is restored, but handleRepeatChanged ignores
        // changes not made by a press, so restoring the boxes leaves repeat untouched.
        checkBoxes.forEach { checkBox ->
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                handleRepeatChanged(buttonView, isChecked)
            }

            if (alarmId >= 0) {
                // cb0 maps to bit 7, which the list delegates label with the sunday string, and
                // cb1..cb6 map to bits 1..6; new alarms leave every box unchecked, matching repeat
                // 0b1.
                checkBox.isChecked = when (checkBox.id) {
                    R.id.cb0 -> (repeat and 0b10000000) == 0b10000000
                    R.id.cb1 -> (repeat and 0b00000010) == 0b00000010
                    R.id.cb2 -> (repeat and 0b00000100) == 0b00000100
                    R.id.cb3 -> (repeat and 0b00001000) == 0b00001000
                    R.id.cb4 -> (repeat and 0b00010000) == 0b00010000
                    R.id.cb5 -> (repeat and 0b00100000) == 0b00100000
                    R.id.cb6 -> (repeat and 0b01000000) == 0b01000000
                    else -> false
                }
            }
        }

        findViewById<TextView>(R.id.tv_save).setOnClickListener { saveAndFinish(pickerAmPm, pickerHour, pickerMinute, it) }
    }

    private fun ampmLabel(value: Int): String {
        // value is the AM/PM picker index, which the picker's min and max keep at 0 or 1, so it
        // stays within ampmLabels.
        return getString(ampmLabels[value])
    }

    private fun formatHour(value: Int): String {
        return String.format("%02d", value)
    }

    private fun formatTwoDigits(value: Int): String {
        return String.format("%02d", value)
    }

    private fun handleBackClick(view: View) {
        // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller receives
        // no alarm data.
        finish()
    }

    private fun handleRepeatChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only user taps change repeat; each case sets or clears one day bit and leaves bit 0 and
        // the other bits as they are, so checking cb2 on 0b1 gives 0b101.
        if (buttonView.isPressed) {
            when (buttonView.id) {
                R.id.cb0 -> {
                    repeat = if (isChecked) (repeat or 0b10000000) else (repeat and 0b10000000.inv())
                }

                R.id.cb1 -> {
                    repeat = if (isChecked) (repeat or 0b00000010) else (repeat and 0b00000010.inv())
                }

                R.id.cb2 -> {
                    repeat = if (isChecked) (repeat or 0b00000100) else (repeat and 0b00000100.inv())
                }

                R.id.cb3 -> {
                    repeat = if (isChecked) (repeat or 0b00001000) else (repeat and 0b00001000.inv())
                }

                R.id.cb4 -> {
                    repeat = if (isChecked) (repeat or 0b00010000) else (repeat and 0b00010000.inv())
                }

                R.id.cb5 -> {
                    repeat = if (isChecked) (repeat or 0b00100000) else (repeat and 0b00100000.inv())
                }

                R.id.cb6 -> {
                    repeat = if (isChecked) (repeat or 0b01000000) else (repeat and 0b01000000.inv())
                }
            }
        }
    }

    private fun saveAndFinish(
        pickerAmPm: NumberPicker,
        pickerHour: NumberPicker,
        pickerMinute: NumberPicker,
        view: View
    ) {
        val intent = Intent()
        val hour = when {
            // Converts back to 24-hour: PM with 1..11 adds 12 (3 PM gives 15), AM 12 gives 0, and
            // PM 12 or AM 1..11 pass through unchanged.
            !is24Hour && pickerAmPm.value == 1 && pickerHour.value < 12 -> pickerHour.value + 12
            !is24Hour && pickerAmPm.value == 0 && pickerHour.value == 12 -> 0
            else -> pickerHour.value
        }
        val minute = pickerMinute.value
        // alarmId is returned as read from the intent, so a new alarm comes back with -1.
        intent.putExtra("id", alarmId)
        intent.putExtra("time", String.format("%02d:%02d", hour, minute))
        intent.putExtra("repeat", repeat)
        intent.putExtra("type", alarmType)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
