/*
 * Lets the user pick a time target (hours plus minutes) and a calorie target on three wheels, and
 * stores both in SPUtils under keys that end with sportType. initView reads sportType and
 * calorieData, which initData sets, so it depends on initData having run first. The hour wheel's
 * listener edits the shared minData list and rebuilds the minute adapter, so a 0-minute choice
 * exists only when the hour is above 0. The complete button reads each wheel's current item, saves
 * the total minutes and the calories, and closes the screen.
 */
package com.valrevo.sport.target

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivitySetTargetBinding
import ext.setOnClick
import ext.setVisible
import log.Logger
import wheel.WheelArrayAdapter
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

/**
 *
 * @Description:     设定运动目标
 *
 */
@Route(path = "/setsporttarget/activity")
class SetTargetActivity : Hilt_SetTargetActivity<ActivitySetTargetBinding, SetTargetViewModel>() {

    /**
     * 小时范围 0-10
     */
    private val hourData = arrayListOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10)

    /**
     * 分钟范围 10-50，小时大于0时首项补0
     */
    private val minData = arrayListOf(10, 20, 30, 40, 50)

    /**
     * 卡路里范围
     */
    private val calorieData = ArrayList<Int>()

    /**
     * Picks which pair of stored targets is read and written, so each sport type keeps its own
     * targets.
     */
    @JvmField
    @Autowired(name = "sport_type")
    var sportType = 0;

    override fun initData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        // Gives 20 calorie options: 50, 100, …, 1000.
        for (index in 1..20) {
            calorieData.add(index * 50)
        }
    }

    /**
     * 当选择某一小时时，动态控制分钟刻度范围
     * 如果当前小时为0，分钟刻度从10分开始
     * 如果当前小时大于0，分钟从0分开始
     */
    private fun onHourItemSelected(index: Int) {
        // The cast holds because every adapter here is built from an Int list.
        val hours: Int = viewBinding.hourWheel.adapter.getItem(index) as Int
        if (hours > 0) {
            // The guard inserts 0 only once, so moving between nonzero hours doesn't stack extra
            // zeros.
            if (minData[0] != 0) {
                // The wheel keeps its index, so it moves one on to stay on the picked minute.
                val minute = viewBinding.minuteWheel.currentItem
                minData.add(0, 0)
                viewBinding.minuteWheel.adapter = WheelArrayAdapter(minData)
                // Example: index 1 (20 min) becomes index 2 after the insert, which still shows
                // 20.
                viewBinding.minuteWheel.currentItem = minute + 1
            }
        } else {
            // Removing 0 when the hour is 0 rules out a 0 h 0 min target.
            if (minData[0] == 0) {
                minData.removeAt(0)
                viewBinding.minuteWheel.adapter = WheelArrayAdapter(minData)
                // The index resets to 0 (10 minutes) rather than shifting by one, so the shown
                // minute can change, e.g. 0 becomes 10.
                viewBinding.minuteWheel.currentItem = 0
            }
        }
        Logger.debug("${hours}小时")
    }

    /**
     * 卡路里
     */
    private fun onCalorieItemSelected(index: Int) {
        // The calorie, minute and hour listeners only log (the hour one also adjusts minData); the
        // saved values are read on the complete click.
        val calories: Int = viewBinding.calorieWheel.adapter.getItem(index) as Int
        Logger.debug("${calories}千卡")
    }

    /**
     * 分钟
     */
    private fun onMinuteItemSelected(index: Int) {
        val minutes: Int = viewBinding.minuteWheel.adapter.getItem(index) as Int
        Logger.debug("${minutes}分钟")
    }

    /**
     * 选择目标类型
     */
    private fun onSportTypeChecked(group: RadioGroup, checkedId: Int) {
        // Any other checkedId leaves both layouts' visibility as it was.
        if (checkedId == viewBinding.rbSetTargetSportTime.id) {//按时间
            //时间的选取
            viewBinding.llSetTargetCalorie.setVisible(false)
            viewBinding.llSetTargetTime.setVisible(true)
        } else if (checkedId == viewBinding.rbSetTargetSportCalorie.id) {//按卡路里
            //卡路里的选取
            viewBinding.llSetTargetCalorie.setVisible(true)
            viewBinding.llSetTargetTime.setVisible(false)
        }
    }

    /**
     * 返回
     */
    private fun onBackClicked(view: View?) {
        // Closes without writing anything, so wheel changes are discarded.
        finish()
    }

    override fun inflateBinding() = ActivitySetTargetBinding.inflate(layoutInflater)

    override fun initView() {
        //时中间刻度选择后的效果
        //时
        viewBinding.hourWheel.adapter = WheelArrayAdapter(hourData)
        viewBinding.hourWheel.setLabel(getString(R.string.hour))               // 设置文字说明
        viewBinding.hourWheel.isCenterLabel(true)
        viewBinding.hourWheel.setCyclic(false)                                 // 是否循环
        viewBinding.hourWheel.setItemsVisibleCount(5)                          // 显示的断个数
        viewBinding.hourWheel.setLineSpacingMultiplier(1.8f)                   // 设置间隔倍数
        viewBinding.hourWheel.setOnItemSelectedListener { index ->
            onHourItemSelected(index)
        }

        //分
        viewBinding.minuteWheel.adapter = WheelArrayAdapter(minData)
        viewBinding.minuteWheel.setLabel(getString(R.string.minute))               // 设置文字说明
        viewBinding.minuteWheel.isCenterLabel(true)
        viewBinding.minuteWheel.setCyclic(false)                                 // 是否循环
        viewBinding.minuteWheel.setItemsVisibleCount(5)                          // 显示的断个数
        viewBinding.minuteWheel.setLineSpacingMultiplier(1.8f)             // 设置间隔倍数
        viewBinding.minuteWheel.setOnItemSelectedListener { index ->
            onMinuteItemSelected(index)
        }

        //卡路里
        viewBinding.calorieWheel.adapter = WheelArrayAdapter(calorieData)
        viewBinding.calorieWheel.setLabel(getString(R.string.kcalorie))               // 设置文字说明
        viewBinding.calorieWheel.isCenterLabel(true)
        viewBinding.calorieWheel.setCyclic(false)                                 // 是否循环
        viewBinding.calorieWheel.setItemsVisibleCount(5)                          // 显示的断个数
        viewBinding.calorieWheel.setLineSpacingMultiplier(1.8f)                   // 设置间隔倍数
        viewBinding.calorieWheel.setOnItemSelectedListener { index ->
            onCalorieItemSelected(index)
        }


        // Calorie mode can't be chosen, since setupSportTypeGroup checks the time button and this
        // one is disabled.
        viewBinding.rbSetTargetSportCalorie.isEnabled = false//不可点击
        viewBinding.llSetTargetCalorie.isEnabled = false//不可点击

        // A key that was never saved gives a value not above 0 (SPUtils returns -1 by default),
        // which leads to the else branch.
        val targetTime = SPUtils.getInstance().getInt("sport_target_time_${sportType}")
        if (targetTime > 0) {
            //最小刻度为10分钟
            val hours = targetTime / 60
            val minutes = targetTime % 60
            viewBinding.hourWheel.currentItem = hourData.indexOf(hours)
            // A whole-hour target such as 120 needs 0 in minData before indexOf runs, or the
            // minute could not be found.
            if(minutes == 0){
                if(minData[0] != 0){
                    minData.add(0,0)
                    viewBinding.minuteWheel.adapter = WheelArrayAdapter(minData)
                }
            }
            viewBinding.minuteWheel.currentItem = minData.indexOf(minutes)
        } else {
            viewBinding.hourWheel.currentItem = 0
            viewBinding.minuteWheel.currentItem = 0
        }
        val targetCalorie = SPUtils.getInstance().getInt("sport_target_calorie_${sportType}")
        if (targetCalorie > 0) {
            // This screen saves only multiples of 50 from 50 to 1000, so such values are found in
            // calorieData.
            viewBinding.calorieWheel.currentItem = calorieData.indexOf(targetCalorie)
        } else {
            viewBinding.calorieWheel.currentItem = 0
        }

        // 默认为按时间
        setupSportTypeGroup()
        setStatusBarColor(R.color.touchelx_toobar_bg)

        //返回
        viewBinding.toolbar.setBackAction(action = ::onBackClicked)

        //完成
        viewBinding.btnSetTargetComplete.setOnClick {
            // The values come from currentItem at click time, so they match whatever the wheels
            // show now.
            val selectHour: Int = viewBinding.hourWheel.adapter.getItem(viewBinding.hourWheel.currentItem) as Int
            val selectMin: Int = viewBinding.minuteWheel.adapter.getItem(viewBinding.minuteWheel.currentItem) as Int
            val selectCalorie: Int = viewBinding.calorieWheel.adapter.getItem(viewBinding.calorieWheel.currentItem) as Int
            // Saved as total minutes, e.g. 2 hours and 10 minutes gives 130.
            SPUtils.getInstance().put("sport_target_time_${sportType}", selectHour * 60 + selectMin)
            // The time and the calories are both saved, whichever target type is checked.
            SPUtils.getInstance().put("sport_target_calorie_${sportType}", selectCalorie)
            finish()
        };

    }

    /**
     * 目标类型切换，默认按时间
     */
    private fun setupSportTypeGroup() {
        // The listener is attached before check(), so the initial check already runs
        // onSportTypeChecked and shows the time layout.
        viewBinding.rgSetTargetSport.setOnCheckedChangeListener(
            object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                    onSportTypeChecked(group, checkedId);
                }
            }
        )
        viewBinding.rgSetTargetSport.check(viewBinding.rbSetTargetSportTime.id)
    }

}
