/*
 * Binding for one row of the device list: an icon and two text views found in
 * R.layout.activity_bind_device_list_item when the binding is built.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.*
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R

/**
 * Binding for activity_bind_device_list_item.
 */
class ActivityBindDeviceListItemBinding private constructor(private val rootView: View) : ViewBinding {
    val ivIcon: ImageView = rootView.findViewById(R.id.iv_icon)
    val tvName: TextView = rootView.findViewById(R.id.tv_name)
    val tvAddress: TextView = rootView.findViewById(R.id.tv_address)

    override fun getRoot() = rootView

    companion object {
        /**
         * For list rows, pass the RecyclerView as parent with attachToParent false, since
         * RecyclerView attaches its rows itself. Passing true would call parent.addView directly.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ActivityBindDeviceListItemBinding(inflater.inflate(R.layout.activity_bind_device_list_item, parent, false)).also { if (attachToParent) parent!!.addView(it.root) }
    }
}
