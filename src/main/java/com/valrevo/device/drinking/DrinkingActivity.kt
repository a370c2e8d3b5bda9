/*
 * Settings screen for a drinking reminder with a main switch, a start and stop time, a reminder
 * interval, and an optional second time period behind a sub switch. LiveData fields of
 * DrinkingViewModel are observed and pushed into the switches and text views, while taps open time
 * or interval pickers whose results go to the view model's setters. Which rows are visible depends
 * on both switch states and is forced hidden on tablet or TV. Leaving the screen by back or close
 * goes through viewModel.close first.
 */
package com.valrevo.device.drinking

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityDeviceDrinkingBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.PickerIntervalDialog
import com.valrevo.widget.PickerTimeDialog
import dagger.hilt.android.AndroidEntryPoint
import util.DeviceTypeUtils

@Route(path = "/device/drinking/activity")
@AndroidEntryPoint
class DrinkingActivity : BaseActivity<DrinkingViewModel, ActivityDeviceDrinkingBinding>() {

    /**
     * Binds each view model LiveData to one UI updater for this activity's lifecycle; if viewModel
     * is null nothing is observed and the screen keeps its layout defaults.
     */
    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.drinkingEnabled?.observe(this, ::updateDrinkingSwitch)
        viewModel?.startTime?.observe(this, ::updateStartTimeText)
        viewModel?.stopTime?.observe(this, ::updateStopTimeText)
        viewModel?.interval?.observe(this, ::updateIntervalText)
        viewModel?.subEnabled?.observe(this, ::updateChildViewsVisibility)
        viewModel?.secondStartTime?.observe(this, ::updateStartTimeLabel)
        viewModel?.secondStopTime?.observe(this, ::updateStopTimeLabel)
    }

    /**
     * The final updateViewVisibility call makes the rows match whatever checked state the two
     * switches have when the view is set up.
     */
    override fun initView() {
        viewBinding.toolbar.setBackAction(::onBackClicked)
        viewBinding.toolbar.setToolbarTitle(R.string.device_remind_drinking_title)

        viewBinding.drinkingSwitch.setOnCheckedChangeListener(::onDrinkingSwitchChanged)

        viewBinding.startTimeItem.setOnClickListener(::onStartTimeClicked)

        viewBinding.stopTimeItem.setOnClickListener(::onStopTimeClicked)

        viewBinding.intervalItem.setOnClickListener(::onIntervalClicked)

        viewBinding.subSwitch.setOnCheckedChangeListener(::onSubSwitchChanged)

        viewBinding.secondStartTimeItem.setOnClickListener(::onSecondStartTimeClicked)

        viewBinding.secondStopTimeItem.setOnClickListener(::onSecondStopTimeClicked)

        viewBinding.closeButton.setOnClickListener(::onCloseClicked)

        updateViewVisibility()
    }

    /**
     * Setting isChecked here fires onDrinkingSwitchChanged, but isPressed is false for this
     * programmatic change, so the value is not written back to the view model.
     */
    private fun updateDrinkingSwitch(enabled: Boolean) {
        viewBinding.drinkingSwitch.isChecked = enabled
        updateViewVisibility()
    }

    private fun updateStartTimeText(startTime: String?) {
        viewBinding.startTimeText.text = startTime
    }

    private fun updateStopTimeText(stopTime: String?) {
        viewBinding.stopTimeText.text = stopTime
    }

    private fun updateIntervalText(interval: Int?) {
        // The Int is passed as the format argument, so an interval of 30 is rendered through
        // device_drinking_interval_format with 30 filled in.
        viewBinding.intervalText.text = getString(R.string.device_drinking_interval_format, interval)
    }

    private fun updateChildViewsVisibility(enabled: Boolean) {
        viewBinding.subSwitch.isChecked = enabled
        // On tablet and TV the second-period rows stay hidden as updateViewVisibility left them;
        // only the switch state is synced. Elsewhere they show only while the main switch is on too.
        if (DeviceTypeUtils.isTablet(this) || DeviceTypeUtils.isTv(this)) return
        val shown = enabled && viewBinding.drinkingSwitch.isChecked
        viewBinding.secondStartTimeItem.visibility = if (shown) View.VISIBLE else View.GONE
        viewBinding.secondStopTimeItem.visibility = if (shown) View.VISIBLE else View.GONE
    }

    private fun updateStartTimeLabel(startTime: String?) {
        viewBinding.startTimeLabel.text = startTime
    }

    private fun updateStopTimeLabel(stopTime: String?) {
        viewBinding.stopTimeLabel.text = stopTime
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    /**
     * Only a change made by the user's touch is sent to the view model; changes made by the
     * observers are ignored, which keeps observer and listener from feeding each other.
     */
    private fun onDrinkingSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        if (button.isPressed) {
            viewModel?.setDrinkingEnabled(isChecked)
        }
    }

    private fun onStartTimeClicked(v: View) {
        val selected = viewModel?.startTime?.value
        PickerTimeDialog.newInstance()
            .setOnSelectedListener {
                // The picker's string is split on ':' and each part parsed, for example "07:30"
                // gives hours 7 and minutes 30; a part that is not a plain integer makes toInt
                // throw.
                val split = it.split(":")
                viewModel?.setStartTime(split[0].toInt(), split[1].toInt())
            }
            .setTitle(getString(R.string.label_start_time))
            .setSelected(selected)
            .show(supportFragmentManager)
    }

    private fun onStopTimeClicked(v: View) {
        val selected = viewModel?.stopTime?.value
        PickerTimeDialog.newInstance()
            .setOnSelectedListener {
                val split = it.split(":")
                viewModel?.setStopTime(split[0].toInt(), split[1].toInt())
            }
            .setTitle(getString(R.string.label_stop_time))
            .setSelected(selected)
            .show(supportFragmentManager)
    }

    private fun onIntervalClicked(v: View) {
        // The interval must already hold a value, since the !! throws on null.
        var current = viewModel?.interval?.value!!
        // Tablets get a coarser option list, while TV and phones share the second list because
        // only isTablet is checked here; for example a stored 90 on a tablet opens the picker
        // preselected at 60.
        val items = if (DeviceTypeUtils.isTablet(this)) {
            // 90 is not among these options
            if (current == 90) current = 60
            arrayListOf(60, 120, 180, 240)
        } else arrayListOf(15, 30, 60, 90, 120)
        PickerIntervalDialog.newInstance()
            .setOnSelectedListener { viewModel?.setInterval(it as Int) }
            .setTitle(getString(R.string.label_remind_interval))
            .setSubfix(getString(R.string.unit_minute))
            .setRangeList(items)
            .setSelected(current)
            .show(supportFragmentManager)
    }

    /**
     * Same touch-only guard as the main switch, so updateChildViewsVisibility setting subSwitch
     * does not loop back.
     */
    private fun onSubSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        if (button.isPressed) {
            viewModel?.setSubEnabled(isChecked)
        }
    }

    private fun onSecondStartTimeClicked(v: View) {
        val selected = viewModel?.secondStartTime?.value
        PickerTimeDialog.newInstance()
            .setOnSelectedListener {
                val split = it.split(":")
                viewModel?.setSecondStartTime(split[0].toInt(), split[1].toInt())
            }
            .setTitle(getString(R.string.label_start_time))
            .setSelected(selected)
            .show(supportFragmentManager)
    }

    private fun onSecondStopTimeClicked(v: View) {
        val selected = viewModel?.secondStopTime?.value
        PickerTimeDialog.newInstance()
            .setOnSelectedListener {
                val split = it.split(":")
                viewModel?.setSecondStopTime(split[0].toInt(), split[1].toInt())
            }
            .setTitle(getString(R.string.label_stop_time))
            .setSelected(selected)
            .show(supportFragmentManager)
    }

    /**
     * The activity finishes only when close reports true through its callback.
     */
    private fun onCloseClicked(v: View) {
        viewModel?.close { if (it) finish() }
    }

    /**
     * Called from initView and after every main switch update; tablet and TV hide all four row
     * groups, a main switch that is off hides them too, and when it is on the interval and time
     * rows show while the second-period rows follow subSwitch.
     */
    fun updateViewVisibility() {
        if (DeviceTypeUtils.isTablet(this) || DeviceTypeUtils.isTv(this)) {
            viewBinding.intervalContainer.visibility = View.GONE
            viewBinding.timeContainer.visibility = View.GONE
            viewBinding.secondStartTimeItem.visibility = View.GONE
            viewBinding.secondStopTimeItem.visibility = View.GONE
        } else {
            if (viewBinding.drinkingSwitch.isChecked) {
                viewBinding.intervalContainer.visibility = View.VISIBLE
                viewBinding.timeContainer.visibility = View.VISIBLE
                if (viewBinding.subSwitch.isChecked) {
                    viewBinding.secondStartTimeItem.visibility = View.VISIBLE
                    viewBinding.secondStopTimeItem.visibility = View.VISIBLE
                } else {
                    viewBinding.secondStartTimeItem.visibility = View.GONE
                    viewBinding.secondStopTimeItem.visibility = View.GONE
                }
            } else {
                viewBinding.intervalContainer.visibility = View.GONE
                viewBinding.timeContainer.visibility = View.GONE
                viewBinding.secondStartTimeItem.visibility = View.GONE
                viewBinding.secondStopTimeItem.visibility = View.GONE
            }
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed runs only if close invokes the callback, so leaving the screen waits
        // on the view model.
        viewModel?.close { super.onBackPressed() }
    }

    override fun createViewBinding(): ActivityDeviceDrinkingBinding {
        // Inflates the binding without a parent view.
        return ActivityDeviceDrinkingBinding.inflate(layoutInflater)
    }
}
