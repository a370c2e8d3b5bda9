/*
 * Heart-rate monitor settings screen that turns the user's taps on switches, an interval picker
 * and two seek bars into HeartRateViewModel setter calls, and redraws the views from the view
 * model's LiveData. Seek bars send a value only when the finger lifts. The observers write the
 * stored values back into the widgets, so the listeners filter out changes the code made itself.
 * Connection state and the two switches decide which sections are enabled through setEnabledAlpha.
 * Leaving, by back or save, always goes through viewModel.confirmExit.
 */
package com.valrevo.device.heartrate

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.SeekBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityDeviceHeartRateBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.widget.HeartRateRangeView
import com.valrevo.widget.PickerIntervalDialog
import dagger.hilt.android.AndroidEntryPoint
import ext.setEnabledAlpha
import ext.setOnClick
import utils.isConnected

@AndroidEntryPoint
@Route(path = "/device/heartrate/activity")
class HeartRateActivity : BaseActivity<HeartRateViewModel, ActivityDeviceHeartRateBinding>() {

    companion object {
        /**
         * Seek bar progress plus this start gives the rate: the min bar's max is set to this same
         * 30, so progress 0..30 maps to 30..60 bpm.
         */
        private const val MIN_HEART_RATE_START = 30
        private const val MAX_HEART_RATE_START = 100
        private const val MAX_HEART_RATE_END = 200
    }

    /**
     * Short alias for the base class's viewBinding, used by every handler below.
     */
    private val binding get() = viewBinding

    override fun createViewBinding(): ActivityDeviceHeartRateBinding {
        return ActivityDeviceHeartRateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.toolbar.setBackAction { onBackPressed() }
        binding.toolbar.setToolbarTitle(R.string.device_heartrate_monitor_title)
        // The isPressed guard skips changes made when the autoSwitch observer sets isChecked, so a
        // value written from the view model is not sent back to it.
        binding.switchAuto.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                viewModel?.setAutoEnabled(isChecked)
                // When not connected, confirmExit runs with a callback that does nothing, so its
                // result is ignored here.
                if (!isConnected(this)) {
                    viewModel?.confirmExit { }
                }
            }
        }
        binding.tvMonitorInterval.setOnClickListener {
            // The fixed choices in minutes; the picker preselects 5 when the view model has no
            // interval yet.
            val data = arrayListOf(5, 10, 20, 30)
            PickerIntervalDialog.newInstance()
                .setOnSelectedListener { value ->
                    viewModel?.setMonitorInterval(value as Int)
                }
                .setTitle(getString(R.string.heart_rate_interval))
                .setSubfix(getString(R.string.unit_minute))
                .setRangeList(data)
                .setSelected(viewModel?.monitorInterval?.value ?: 5)
                .show(supportFragmentManager)
        }
        // Same isPressed guard as the auto switch, against the rangeEnabled observer.
        binding.switchRange.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                viewModel?.setRangeEnabled(isChecked)
            }
        }
        // Seek bar progress is an offset from the lowest selectable heart rate, up to 200 bpm
        binding.sbMaxHeartRate.max = MAX_HEART_RATE_END - MAX_HEART_RATE_START
        binding.sbMaxHeartRate.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags relabel here; when the limit observer sets progress, fromUser is
                // false and the observer writes the label itself.
                if (fromUser) {
                    val value = MAX_HEART_RATE_START + progress
                    binding.tvMaxHeartRateLimit.text = buildSubtitleSpan(
                        getString(R.string.device_max_heart_rate_limit),
                        String.format(getString(R.string.device_format_heart_rate), value)
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            // The value is sent only on release, so dragging from 120 to 150 makes a single
            // setMaxHeartRate(150) call.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                viewModel?.setMaxHeartRate(MAX_HEART_RATE_START + seekBar!!.progress)
            }
        })
        binding.sbMinHeartRate.max = MIN_HEART_RATE_START
        binding.sbMinHeartRate.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val value = MIN_HEART_RATE_START + progress
                    binding.tvMinHeartRateLimit.text = buildSubtitleSpan(
                        getString(R.string.device_min_heart_rate_limit),
                        String.format(getString(R.string.device_format_heart_rate), value)
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                viewModel?.setMinHeartRate(MIN_HEART_RATE_START + seekBar!!.progress)
            }
        })
        // The span is 200 - 18 = 182, so the zone bounds come out as 91.0, 109.2, 127.4, 145.6,
        // 163.8 and 182.0. These are shares of the span and are not shifted by the 18.
        binding.heartRateRange.setItems(buildRangeItems(18, MAX_HEART_RATE_END))
        binding.tvSave.setOnClick {
            viewModel?.confirmExit { canExit ->
                if (canExit) finish()
            }
        }
        // Runs before any observer fires, so it uses the connection alone; later the autoSwitch
        // observer also requires the switch to be on.
        updateSectionVisibility(isConnected(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.autoSwitch?.observe(this) { isEnabled ->
            binding.switchAuto.isChecked = isEnabled
            updateSectionVisibility(isEnabled && isConnected(this@HeartRateActivity))
        }
        viewModel?.monitorInterval?.observe(this) { interval ->
            binding.tvMonitorInterval.text = String.format(
                getString(R.string.device_format_heart_rate_monitor_interval),
                interval
            )
        }
        viewModel?.rangeEnabled?.observe(this) { isEnabled ->
            binding.switchRange.isChecked = isEnabled
            // Reads the auto switch from the view rather than the view model, so the result
            // depends on the last value the autoSwitch observer wrote there.
            setRangeViewsVisible(binding.switchAuto.isChecked && isEnabled && isConnected(this@HeartRateActivity))
        }
        viewModel?.maxHeartRate?.observe(this) { value ->
            binding.tvMaxHeartRate.text = String.format(
                getString(R.string.device_format_max_heart_rate),
                value
            )
        }
        viewModel?.maxHeartRateLimit?.observe(this) { value ->
            binding.sbMaxHeartRate.progress = value - MAX_HEART_RATE_START
            binding.tvMaxHeartRateLimit.text = buildSubtitleSpan(
                getString(R.string.device_max_heart_rate_limit),
                String.format(getString(R.string.device_format_heart_rate), value)
            )
        }
        viewModel?.minHeartRateLimit?.observe(this) { value ->
            binding.sbMinHeartRate.progress = value - MIN_HEART_RATE_START
            binding.tvMinHeartRateLimit.text = buildSubtitleSpan(
                getString(R.string.device_min_heart_rate_limit),
                String.format(getString(R.string.device_format_heart_rate), value)
            )
        }
    }

    private fun updateSectionVisibility(connected: Boolean) {
        val targets = arrayOf(
            binding.tvMonitorInterval,
            binding.sectionAutoLabel,
            binding.sectionAutoInfo,
            binding.sectionRangeInfo
        )
        targets.forEach { target ->
            target.setEnabledAlpha(connected)
        }
        // The range section needs both a connection and a true rangeEnabled; a null value counts
        // as off.
        val showRangeSection = connected && (viewModel?.rangeEnabled?.value == true)
        setRangeViewsVisible(showRangeSection)
    }

    /**
     * Range views are toggled apart from the other sections, so the range switch can change them
     * without touching the rest.
     */
    private fun setRangeViewsVisible(visible: Boolean) {
        val targets = arrayOf(
            binding.layoutRange,
            binding.rangeTitle,
            binding.rangeNote
        )
        targets.forEach { target ->
            target.setEnabledAlpha(visible)
        }
    }

    // Five zones covering 50% to 100% of the span between the two rates
    private fun buildRangeItems(minHeart: Int, maxHeart: Int): ArrayList<HeartRateRangeView.ItemData> {
        val items = arrayListOf<HeartRateRangeView.ItemData>()
        val range = maxHeart - minHeart
        var start = range * 50 / 100.0f
        var end = range * 60 / 100.0f
        items.add(
            HeartRateRangeView.ItemData(
                "\u70ed\u8eab", Color.parseColor("#73AAFF"), 0.1f, start, end
            )
        )
        start = end
        end = range * 70 / 100.0f
        items.add(
            HeartRateRangeView.ItemData(
                "\u71c3\u8102", Color.parseColor("#10FF88"), 0.1f, start, end
            )
        )
        start = end
        end = range * 80 / 100.0f
        items.add(
            HeartRateRangeView.ItemData(
                "\u6709\u6c27", Color.parseColor("#FFF155"), 0.1f, start, end
            )
        )
        start = end
        end = range * 90 / 100.0f
        items.add(
            HeartRateRangeView.ItemData(
                "\u65e0\u6c27", Color.parseColor("#FE9D64"), 0.1f, start, end
            )
        )
        start = end
        end = range * 100 / 100.0f
        items.add(
            HeartRateRangeView.ItemData(
                "\u6781\u9650", Color.parseColor("#FF5151"), 0.1f, start, end
            )
        )
        return items
    }

    /**
     * The title sits on the first line at full size, and the subtitle on the second line at 0.8
     * size.
     */
    private fun buildSubtitleSpan(title: String, subtitle: String): SpannableString {
        val text = "$title\n$subtitle"
        val spannable = SpannableString(text)
        spannable.setSpan(
            RelativeSizeSpan(0.8f),
            title.length + 1,
            text.length,
            0
        )
        return spannable
    }

    override fun onBackPressed() {
        // The back action happens only if confirmExit calls this callback. Whatever argument it
        // passes is ignored, while the save button's handler finishes only when that argument is
        // true.
        viewModel?.confirmExit { super.onBackPressed() }
    }
}
