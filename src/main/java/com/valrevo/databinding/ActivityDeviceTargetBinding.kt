/*
 * Exposes the toolbar, four goal texts and a save text of activity_device_target. Each is found
 * once by findViewById while the private constructor runs, and getRoot returns the root unchanged.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_device_target: the four goals and save. */
class ActivityDeviceTargetBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val tvSteps: TextView = rootView.findViewById(R.id.tv_steps)
    val tvCalorie: TextView = rootView.findViewById(R.id.tv_calorie)
    val tvStanding: TextView = rootView.findViewById(R.id.tv_standing)
    val tvDuration: TextView = rootView.findViewById(R.id.tv_duration)
    val tvSave: TextView = rootView.findViewById(R.id.tv_save)

    override fun getRoot() = rootView

    companion object {
        /**
         * Null parent, so the root is returned standalone for the caller to attach.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityDeviceTargetBinding(inflater.inflate(R.layout.activity_device_target, null, false))
    }
}
