package com.valrevo.persondata

import com.alibaba.android.arouter.launcher.ARouter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityHeightBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import util.GsonUtils2

@AndroidEntryPoint
@Route(path = "/persondata/heightActivity")
open class HeightActivity : BaseActivity<HeightViewModel, ActivityHeightBinding>() {

    // Configuration for unit toggling and default sizes
    private var metricUnit = true
    /**
     * This must stay within 30..235 for its index to exist.
     */
    private val defaultHeightCm = 170
    /**
     * 66 inches is 5 feet 6 inches.
     */
    private val defaultHeightInches = 66

    // Value lists for metric and imperial pickers
    private val heights by lazy { ArrayList<String>() }
    /**
     * Feet, "1" to "9".
     */
    private val feet by lazy { ArrayList<String>() }
    /**
     * Inches, "0" to "11".
     */
    private val inches by lazy { ArrayList<String>() }

    fun isDebugMode(): Boolean {
        // Debug mode depends on the app name containing "OYV".
        return AppUtils.getAppName().contains("OYV")
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Build the metric height list from 30cm to 235cm
        for (i in 30..235) {
            heights.add("$i")
        }
        viewBinding.metricGroup.metricPicker.setLists(heights)
        // The list starts at 30 cm, so index = cm - 30. The default of 170 gives index 140.
        viewBinding.metricGroup.metricPicker.setSelectIndex(defaultHeightCm - 30)

        // Prepare imperial pickers (feet and inches)
        for (i in 1..9) {
            feet.add("$i")
        }
        for (i in 0..11) {
            inches.add("$i")
        }
        viewBinding.imperialGroup.feetPicker.setLists(feet)
        // The feet list starts at "1", so index = feet - 1. 66 / 12 = 5 feet gives index 4.
        viewBinding.imperialGroup.feetPicker.setSelectIndex(defaultHeightInches / 12 - 1)
        viewBinding.imperialGroup.inchPicker.setLists(inches)
        // The inch list starts at "0", so index = inches: 66 % 12 = 6 gives 5'6".
        viewBinding.imperialGroup.inchPicker.setSelectIndex(defaultHeightInches % 12)
    }

    override fun createViewBinding(): ActivityHeightBinding {
        // Inflate view binding for this screen
        return ActivityHeightBinding.inflate(layoutInflater)
    }

    @SuppressLint("ResourceAsColor")
    override fun initView() {
        // Back button on title bar
        viewBinding.titleBar.setBackAction { view -> onBackClicked(view) }
        // Switch between metric and imperial
        viewBinding.metricButton.setOnClickListener { view -> onMetricClicked(view) }
        viewBinding.unitImperial.setOnClickListener { view -> onImperialClicked(view) }

        // Pick initial unit; 0 means metric
        val unit = GsonUtils2.defaultUnit
        // Only 0 selects metric. Any other stored value opens on imperial.
        updateUnitSelection(if (unit == 0) viewBinding.metricButton else viewBinding.unitImperial, unit == 0)

        // Navigate to weight screen
        viewBinding.nextButton.setOnClickListener { view -> onNextClicked(view) }
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    private fun onMetricClicked(view: View?) {
        // Select the metric unit
        updateUnitSelection(view as TextView, true)
    }

    private fun onImperialClicked(view: View?) {
        // Select the imperial unit
        updateUnitSelection(view as TextView, false)
    }

    private fun onNextClicked(view: View?) {
        // Pass data to next screen depending on units
        if (isMetric()) {
            // Fetch selected index
            val heightIndex = viewBinding.metricGroup.metricPicker.getSelectIndex()

            // Get extras from previous activity
            val birthday = intent.getStringExtra("birthday")
            val sex = intent.getStringExtra("sex")
            // getStringExtra returns null for a missing extra; like birthday and sex, nickname is
            // passed through as it came.
            val nickname = intent.getStringExtra("nickname")

            // height_data holds centimetres here and total inches in the imperial branch.
            // height_unit tells the next screen which one it got.
            ARouter.getInstance()
                .build("/login/weightActivity")
                .withString("birthday", birthday)
                .withString("sex", sex)
                .withString("nickname", nickname)
                .withString("height_data", heights[heightIndex])
                .withBoolean("height_unit", isMetric())
                .navigation(this)
        } else {
            // Convert feet and inches to total inches
            val feetIndex = viewBinding.imperialGroup.feetPicker.getSelectIndex()
            val inchIndex = viewBinding.imperialGroup.inchPicker.getSelectIndex()
            // Total inches is feet * 12 + inches. For example, "5" and "6" give 66, which is sent
            // as height_data.
            val totalInches = feet[feetIndex].toInt() * 12 + inches[inchIndex].toInt()

            val birthday = intent.getStringExtra("birthday")
            val sex = intent.getStringExtra("sex")
            val nickname = intent.getStringExtra("nickname")

            ARouter.getInstance()
                .build("/login/weightActivity")
                .withString("birthday", birthday)
                .withString("sex", sex)
                .withString("nickname", nickname)
                .withString("height_data", totalInches.toString())
                .withBoolean("height_unit", isMetric())
                .navigation(this)
        }
    }

    // Track current unit state
    private fun isMetric(): Boolean {
        // Only updateUnitSelection sets this flag. It decides which picker onNextClicked reads.
        return metricUnit
    }

    // Update visual state for the selected unit and show the right picker panel
    private fun updateUnitSelection(target: TextView, metric: Boolean) {

        // Each branch restyles both buttons and swaps both panels, so exactly one unit looks
        // selected and one picker is shown.
        if (metric) {
            metricUnit = true
            target.setTextColor(Color.WHITE)
            target.setBackgroundResource(R.drawable.height_imperial_metric_background)
            viewBinding.unitImperial.setTextColor(
                getColor(
                    R.color.edit_hint_color
                )
            )
            viewBinding.unitImperial.setBackgroundColor(Color.TRANSPARENT)
            viewBinding.metricButton.setTextColor(Color.WHITE)
            viewBinding.metricGroup.metricPanel.visibility = View.VISIBLE
            viewBinding.imperialGroup.imperialPanel.visibility = View.GONE
        } else {
            metricUnit = false
            target.setTextColor(Color.WHITE)
            target.setBackgroundResource(R.drawable.height_imperial_metric_background)
            viewBinding.metricButton.setTextColor(getColor(R.color.edit_hint_color))
            viewBinding.metricButton.setBackgroundColor(Color.TRANSPARENT)
            viewBinding.unitImperial.setTextColor(Color.WHITE)
            viewBinding.metricGroup.metricPanel.visibility = View.GONE
            viewBinding.imperialGroup.imperialPanel.visibility = View.VISIBLE
        }
    }

}
