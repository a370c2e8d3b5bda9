/*
 * Exposes the views of activity_device_raise_wrist: a toolbar, a title, the switch, the start and
 * stop rows with their texts, and save. Each property is found once by findViewById while the
 * private constructor runs, and getRoot returns the root unchanged.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_device_raise_wrist: the switch, its time range and save. */
class ActivityDeviceRaiseWristBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val tvTitle: TextView = rootView.findViewById(R.id.tv_title)
    val switchRaiseWrist: SwitchCompat = rootView.findViewById(R.id.switch_raise_wrist)
    /**
     * The rows are plain View containers exposed next to the TextViews inside them, so a caller
     * can handle taps and text separately.
     */
    val llStartTime: View = rootView.findViewById(R.id.ll_start_time)
    val tvStartTime: TextView = rootView.findViewById(R.id.tv_start_time)
    val llStopTime: View = rootView.findViewById(R.id.ll_stop_time)
    val tvStopTime: TextView = rootView.findViewById(R.id.tv_stop_time)
    val tvSave: TextView = rootView.findViewById(R.id.tv_save)

    override fun getRoot() = rootView

    companion object {
        /**
         * The only factory. A null parent leaves the root unattached.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityDeviceRaiseWristBinding(inflater.inflate(R.layout.activity_device_raise_wrist, null, false))
    }
}
