/*
 * Exposes the views of activity_device_heart_rate: two switches with their labels and info texts,
 * a range container, a HeartRateRangeView, two SeekBars with their limit texts, a note and a save
 * text. All sixteen properties besides the root are found by findViewById in declaration order
 * while the private constructor runs. Because they are not looked up again, a view replaced in the
 * hierarchy afterwards is not reflected in these properties. getRoot hands back the inflated root
 * unchanged.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.HeartRateRangeView
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_device_heart_rate: all-day measuring, its interval, the alarm range and save. */
class ActivityDeviceHeartRateBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val sectionAutoLabel: TextView = rootView.findViewById(R.id.section_auto_label)
    val switchAuto: SwitchCompat = rootView.findViewById(R.id.switch_auto)
    val sectionAutoInfo: TextView = rootView.findViewById(R.id.section_auto_info)
    val tvMonitorInterval: TextView = rootView.findViewById(R.id.tv_monitor_interval)
    val switchRange: SwitchCompat = rootView.findViewById(R.id.switch_range)
    val sectionRangeInfo: TextView = rootView.findViewById(R.id.section_range_info)
    /**
     * Declared as View, not a specific widget type, so the layout can use any view class under
     * this ID.
     */
    val layoutRange: View = rootView.findViewById(R.id.layout_range)
    val rangeTitle: TextView = rootView.findViewById(R.id.range_title)
    val tvMaxHeartRate: TextView = rootView.findViewById(R.id.tv_max_heart_rate)
    val heartRateRange: HeartRateRangeView = rootView.findViewById(R.id.heart_rate_range)
    val tvMaxHeartRateLimit: TextView = rootView.findViewById(R.id.tv_max_heart_rate_limit)
    /**
     * Each SeekBar is paired in the layout's naming with the limit text declared just before it.
     * The binding only exposes them and sets no values or listeners.
     */
    val sbMaxHeartRate: SeekBar = rootView.findViewById(R.id.sb_max_heart_rate)
    val tvMinHeartRateLimit: TextView = rootView.findViewById(R.id.tv_min_heart_rate_limit)
    val sbMinHeartRate: SeekBar = rootView.findViewById(R.id.sb_min_heart_rate)
    val rangeNote: TextView = rootView.findViewById(R.id.range_note)
    val tvSave: TextView = rootView.findViewById(R.id.tv_save)

    override fun getRoot() = rootView

    companion object {
        /**
         * The only factory. With a null parent, the root is inflated standalone and the caller
         * must attach it.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityDeviceHeartRateBinding(inflater.inflate(R.layout.activity_device_heart_rate, null, false))
    }
}
