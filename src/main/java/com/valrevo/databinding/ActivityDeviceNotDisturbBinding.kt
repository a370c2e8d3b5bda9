/*
 * Exposes the toolbar, the switch, the start and stop rows with their texts, and the save text of
 * activity_device_not_disturb. Each property is looked up once with findViewById while the private
 * constructor runs.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_device_not_disturb: the switch, its time range and save. */
class ActivityDeviceNotDisturbBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val switchNotDisturb: SwitchCompat = rootView.findViewById(R.id.switch_not_disturb)
    /**
     * Each time row is exposed twice: as a View container and as the TextView inside it. This lets
     * a caller handle taps on the row apart from the text it shows.
     */
    val llStartTime: View = rootView.findViewById(R.id.ll_start_time)
    val tvStartTime: TextView = rootView.findViewById(R.id.tv_start_time)
    val llStopTime: View = rootView.findViewById(R.id.ll_stop_time)
    val tvStopTime: TextView = rootView.findViewById(R.id.tv_stop_time)
    val tvSave: TextView = rootView.findViewById(R.id.tv_save)

    override fun getRoot() = rootView

    companion object {
        /**
         * Null parent; the caller attaches the returned root.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityDeviceNotDisturbBinding(inflater.inflate(R.layout.activity_device_not_disturb, null, false))
    }
}
