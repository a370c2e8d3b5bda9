/*
 * Wraps R.layout.activity_bind_search_device: a status line, a devices text and a retry button
 * under the toolbar, each found by id as the binding is constructed.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.*
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/**
 * Binding for activity_bind_search_device.
 */
class ActivityBindSearchDeviceBinding private constructor(private val rootView: View) : ViewBinding {
    val toolBar: TouchelxToolbar = rootView.findViewById(R.id.tool_bar)
    val tvStatus: TextView = rootView.findViewById(R.id.tv_status)
    val tvDevices: TextView = rootView.findViewById(R.id.tv_devices)
    val btnRetry: Button = rootView.findViewById(R.id.btn_retry)

    override fun getRoot() = rootView

    companion object {
        /**
         * The root is inflated against parent but never attached by the inflater. The also block
         * adds it only when attachToParent is true, and parent!! makes that case throw if parent
         * is null.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ActivityBindSearchDeviceBinding(inflater.inflate(R.layout.activity_bind_search_device, parent, false)).also { if (attachToParent) parent!!.addView(it.root) }
    }
}
