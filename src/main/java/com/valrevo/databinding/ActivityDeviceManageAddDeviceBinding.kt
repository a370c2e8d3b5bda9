/*
 * Binds the activity_device_manage_add_device layout but exposes no child views, only its root
 * through getRoot. The companion's inflate builds the instance from a freshly inflated root.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.*
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R

/**
 * Binding for activity_device_manage_add_device.
 */
class ActivityDeviceManageAddDeviceBinding private constructor(private val rootView: View) : ViewBinding {

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ActivityDeviceManageAddDeviceBinding(inflater.inflate(R.layout.activity_device_manage_add_device, parent, false)).also { if (attachToParent) parent!!.addView(it.root) }
    }
}
