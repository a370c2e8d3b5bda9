/*
 * Screen for the sedentary reminder. The view model's config is observed and every field is
 * redrawn from it. Every user edit, whether a switch tap or a time picked in a dialog, goes
 * through viewModel.change, which makes a new config that comes back through the same observer.
 * The toolbar's save sends the config to the watch.
 */
package com.valrevo.device.sedentary

import android.os.Bundle
import android.widget.CompoundButton
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityDeviceSedentaryBinding
import com.valrevo.device.bean.RemindSedentary
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.PickerTimeDialog
import ext.setOnClick
import ext.setVisible

/** The sedentary reminder: on or off, its hours and the noon break; save sends it to the watch. */
@Route(path = "/device/sedentary/activity")
class SedentaryActivity : BaseActivity<SedentaryViewModel, ActivityDeviceSedentaryBinding>() {

    override fun createViewBinding() = ActivityDeviceSedentaryBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // show runs on every new config, including the first one the view model loads in its init.
        viewModel?.config?.observe(this, ::show)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.toolbar.setToolbarRightTitle(R.string.save)
        // The screen closes only when save reports that the watch took the reminder; on failure it
        // stays open with the edits intact.
        viewBinding.toolbar.setRigthAction { viewModel?.save { if (it) finish() } }
        // only taps change the reminder (the observer sets the switches too)
        viewBinding.sedentarySwitch.setOnCheckedChangeListener { button: CompoundButton, on ->
            if (button.isPressed) viewModel?.change { this.on = if (on) 1 else 0 }
        }
        viewBinding.noonSwitch.setOnCheckedChangeListener { button: CompoundButton, on ->
            if (button.isPressed) viewModel?.change { noon_on = if (on) 1 else 0 }
        }
        // The setter runs with the copied RemindSedentary as receiver; picking "08:30" here sets
        // startTime to "08:30" on that copy.
        pickTime(viewBinding.startTimeItem, viewBinding.startTimeText, R.string.label_start_time) { startTime = it }
        pickTime(viewBinding.stopTimeItem, viewBinding.stopTimeText, R.string.label_stop_time) { endTime = it }
        pickTime(viewBinding.noonStartItem, viewBinding.noonStartText, R.string.label_start_time) { noon_start = it }
        pickTime(viewBinding.noonStopItem, viewBinding.noonStopText, R.string.label_stop_time) { noon_end = it }
    }

    private fun pickTime(item: android.view.View, text: TextView, title: Int, set: RemindSedentary.(String) -> Unit) = item.setOnClick {
        // The dialog preselects whatever the row's text shows, which is the time from the last
        // config drawn.
        PickerTimeDialog.newInstance()
            .setOnSelectedListener { time -> viewModel?.change { set(time) } }
            .setTitle(getString(title))
            .setSelected(text.text.toString())
            .show(supportFragmentManager)
    }

    /**
     * The switches' listeners ignore changes that are not presses, so setting them here does not
     * feed back into change.
     */
    private fun show(config: RemindSedentary) {
        viewBinding.sedentarySwitch.isChecked = config.on == 1
        viewBinding.startTimeText.text = config.startTime
        viewBinding.stopTimeText.text = config.endTime
        viewBinding.noonSwitch.isChecked = config.noon_on == 1
        viewBinding.noonStartText.text = config.noon_start
        viewBinding.noonStopText.text = config.noon_end
        // the hours show while the reminder is on, the noon break's while it is on too
        viewBinding.timeContainer.setVisible(config.on == 1)
        // The noon rows need both flags; for example, on = 1 and noon_on = 0 shows the hours and
        // hides the noon break.
        viewBinding.noonContainer.setVisible(config.on == 1 && config.noon_on == 1)
    }
}
