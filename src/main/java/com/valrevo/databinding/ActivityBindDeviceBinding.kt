/*
 * Wraps one inflated R.layout.activity_bind_device tree. Its views are resolved by id into
 * properties, in declaration order, while the binding is constructed.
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
 * Binding for activity_bind_device.
 */
class ActivityBindDeviceBinding private constructor(private val rootView: View) : ViewBinding {
    val toolBar: TouchelxToolbar = rootView.findViewById(R.id.tool_bar)
    val tvName: TextView = rootView.findViewById(R.id.tv_name)
    val tvAddress: TextView = rootView.findViewById(R.id.tv_address)
    /**
     * rvProcess is only found here; its adapter and layout manager are set by the caller.
     */
    val rvProcess: RecyclerView = rootView.findViewById(R.id.rv_process)
    val tvStatus: TextView = rootView.findViewById(R.id.tv_status)
    val btnWhy: Button = rootView.findViewById(R.id.btn_why)
    val btnDone: Button = rootView.findViewById(R.id.btn_done)
    val btnCancel: Button = rootView.findViewById(R.id.btn_cancel)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ActivityBindDeviceBinding(inflater.inflate(R.layout.activity_bind_device, parent, false)).also { if (attachToParent) parent!!.addView(it.root) }
    }
}
