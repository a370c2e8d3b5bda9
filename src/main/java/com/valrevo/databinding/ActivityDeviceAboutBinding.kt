/*
 * Binds the device-about screen from R.layout.activity_device_about: a toolbar and four text
 * views, each found by id once when the binding is constructed.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_device_about: the watch's name, address, serial number and firmware. */
class ActivityDeviceAboutBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val tvName: TextView = rootView.findViewById(R.id.tv_name)
    val tvMac: TextView = rootView.findViewById(R.id.tv_mac)
    val tvSn: TextView = rootView.findViewById(R.id.tv_sn)
    val tvVersion: TextView = rootView.findViewById(R.id.tv_version)

    override fun getRoot() = rootView

    companion object {
        /**
         * Each call inflates a new, detached tree and returns a binding tied to it; views from an
         * earlier binding are not shared.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityDeviceAboutBinding(inflater.inflate(R.layout.activity_device_about, null, false))
    }
}
