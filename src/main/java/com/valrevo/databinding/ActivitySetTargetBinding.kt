/*
 * Holds typed references to the views of the activity_set_target layout, each looked up once by id
 * when the binding is built. The constructor is private, so inflate is the only way in: it
 * inflates the layout without a parent and hands the root to the constructor, whose property
 * initializers then run findViewById for each view in declaration order.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar
import wheel.WheelView

/** Binding for activity_set_target. */
class ActivitySetTargetBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val rgSetTargetSport: RadioGroup = rootView.findViewById(R.id.rg_set_target_sport)
    val rbSetTargetSportTime: RadioButton = rootView.findViewById(R.id.rb_set_target_sport_time)
    val rbSetTargetSportCalorie: RadioButton = rootView.findViewById(R.id.rb_set_target_sport_calorie)
    val llSetTargetTime: LinearLayout = rootView.findViewById(R.id.ll_set_target_time)
    val llSetTargetCalorie: LinearLayout = rootView.findViewById(R.id.ll_set_target_calorie)
    val hourWheel: WheelView = rootView.findViewById(R.id.hour_wheel)
    val minuteWheel: WheelView = rootView.findViewById(R.id.minute_wheel)
    val calorieWheel: WheelView = rootView.findViewById(R.id.calorie_wheel)
    val btnSetTargetComplete: Button = rootView.findViewById(R.id.btn_set_target_complete)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivitySetTargetBinding(inflater.inflate(R.layout.activity_set_target, null, false))
    }
}
