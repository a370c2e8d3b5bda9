/*
 * Exposes the toolbar and the single switch of activity_device_spo2. Both are found once by
 * findViewById in the property initializers.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_device_spo2: the all-day SpO2 switch. */
class ActivityDeviceSpo2Binding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val scSpo2: SwitchCompat = rootView.findViewById(R.id.sc_spo2)

    override fun getRoot() = rootView

    companion object {
        /**
         * The only factory. It passes a null parent, so the root is unattached.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityDeviceSpo2Binding(inflater.inflate(R.layout.activity_device_spo2, null, false))
    }
}
