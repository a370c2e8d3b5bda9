/*
 * Exposes the toolbar and the RecyclerView of activity_device_manage. Both are found by
 * findViewById once, while the private constructor runs, and the root is kept as a plain View for
 * getRoot. The companion's inflate is the single factory.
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
 * Binding for activity_device_manage.
 */
class ActivityDeviceManageBinding private constructor(private val rootView: View) : ViewBinding {
    val toolBar: TouchelxToolbar = rootView.findViewById(R.id.tool_bar)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)

    override fun getRoot() = rootView

    companion object {
        /**
         * Inflation never attaches, so the parent only supplies layout parameters. When
         * attachToParent is true, also adds the root afterwards, and parent!! throws
         * NullPointerException on a null parent.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ActivityDeviceManageBinding(inflater.inflate(R.layout.activity_device_manage, parent, false)).also { if (attachToParent) parent!!.addView(it.root) }
    }
}
