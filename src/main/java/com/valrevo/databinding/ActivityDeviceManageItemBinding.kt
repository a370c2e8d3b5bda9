/*
 * Exposes an icon, a name, a show text, an address text and an operation text from
 * activity_device_manage_item. Each one is found by findViewById once, while the private
 * constructor runs.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.*
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R

/**
 * Binding for activity_device_manage_item.
 */
class ActivityDeviceManageItemBinding private constructor(private val rootView: View) : ViewBinding {
    val ivIcon: ImageView = rootView.findViewById(R.id.iv_icon)
    val tvName: TextView = rootView.findViewById(R.id.tv_name)
    val tvShowText: TextView = rootView.findViewById(R.id.tv_show_text)
    val tvMac: TextView = rootView.findViewById(R.id.tv_mac)
    val tvOperation: TextView = rootView.findViewById(R.id.tv_operation)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ActivityDeviceManageItemBinding(inflater.inflate(R.layout.activity_device_manage_item, parent, false)).also { if (attachToParent) parent!!.addView(it.root) }
    }
}
