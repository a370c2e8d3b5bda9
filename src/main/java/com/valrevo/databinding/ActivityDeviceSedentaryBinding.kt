/*
 * Exposes the views of activity_device_sedentary: two switches, each with a container, start and
 * stop rows and their texts. All twelve properties besides the root are found by findViewById in
 * declaration order while the private constructor runs. The binding only holds the references and
 * sets no state on the views.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_device_sedentary: the switch, the hours and the noon break. */
class ActivityDeviceSedentaryBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val sedentarySwitch: SwitchCompat = rootView.findViewById(R.id.sedentary_switch)
    /**
     * Containers and rows are typed as plain View, so the layout may use any view class for them.
     */
    val timeContainer: View = rootView.findViewById(R.id.time_container)
    val startTimeItem: View = rootView.findViewById(R.id.start_time_item)
    val startTimeText: TextView = rootView.findViewById(R.id.start_time_text)
    val stopTimeItem: View = rootView.findViewById(R.id.stop_time_item)
    val stopTimeText: TextView = rootView.findViewById(R.id.stop_time_text)
    /**
     * The second switch has its own container and rows, mirroring the first group's container,
     * start and stop views.
     */
    val noonSwitch: SwitchCompat = rootView.findViewById(R.id.noon_switch)
    val noonContainer: View = rootView.findViewById(R.id.noon_container)
    val noonStartItem: View = rootView.findViewById(R.id.noon_start_item)
    val noonStartText: TextView = rootView.findViewById(R.id.noon_start_text)
    val noonStopItem: View = rootView.findViewById(R.id.noon_stop_item)
    val noonStopText: TextView = rootView.findViewById(R.id.noon_stop_text)

    override fun getRoot() = rootView

    companion object {
        /**
         * Inflates with a null parent, so the caller must attach the root.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityDeviceSedentaryBinding(inflater.inflate(R.layout.activity_device_sedentary, null, false))
    }
}
