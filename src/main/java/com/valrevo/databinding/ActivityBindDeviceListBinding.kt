/*
 * Wraps R.layout.activity_bind_device_list, which holds only a toolbar and the device
 * RecyclerView. Both are found by id once, when the binding is constructed.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/**
 * Binding for activity_bind_device_list.
 */
class ActivityBindDeviceListBinding private constructor(private val rootView: View) : ViewBinding {
    val toolBar: TouchelxToolbar = rootView.findViewById(R.id.tool_bar)
    val rvDevice: RecyclerView = rootView.findViewById(R.id.rv_device)

    override fun getRoot() = rootView

    companion object {
        /**
         * Passing a parent lets the inflater build layout parameters for the root from it even
         * when attachToParent is false. With true, the root is also added to parent after
         * construction.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ActivityBindDeviceListBinding(inflater.inflate(R.layout.activity_bind_device_list, parent, false)).also { if (attachToParent) parent!!.addView(it.root) }
    }
}
