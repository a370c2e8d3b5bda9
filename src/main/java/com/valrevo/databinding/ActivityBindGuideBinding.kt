/*
 * Wraps R.layout.activity_bind_guide, a screen with a toolbar, two text views and two buttons. The
 * properties are looked up by id once, as the binding is constructed, and refer to that one tree.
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
 * Binding for activity_bind_guide (the permission and keep-alive guides).
 */
class ActivityBindGuideBinding private constructor(private val rootView: View) : ViewBinding {
    val toolBar: TouchelxToolbar = rootView.findViewById(R.id.tool_bar)
    /**
     * tvTips and tvState are separate views, so the guidance text and the state line can be
     * updated independently.
     */
    val tvTips: TextView = rootView.findViewById(R.id.tv_tips)
    val tvState: TextView = rootView.findViewById(R.id.tv_state)
    val btnAction: Button = rootView.findViewById(R.id.btn_action)
    val btnNext: Button = rootView.findViewById(R.id.btn_next)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ActivityBindGuideBinding(inflater.inflate(R.layout.activity_bind_guide, parent, false)).also { if (attachToParent) parent!!.addView(it.root) }
    }
}
