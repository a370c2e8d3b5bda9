/*
 * Wraps R.layout.activity_bind_select: a toolbar, a search field and one RecyclerView, found by id
 * at construction. Nothing here swaps adapters or filters, so whichever list the screen shows is
 * set up by the caller.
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
 * Binding for activity_bind_select (the product type, series, product and product search lists).
 */
class ActivityBindSelectBinding private constructor(private val rootView: View) : ViewBinding {
    val toolBar: TouchelxToolbar = rootView.findViewById(R.id.tool_bar)
    /**
     * etSearch is only found here; watching its text and filtering rvList are left to the caller.
     */
    val etSearch: EditText = rootView.findViewById(R.id.et_search)
    val rvList: RecyclerView = rootView.findViewById(R.id.rv_list)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ActivityBindSelectBinding(inflater.inflate(R.layout.activity_bind_select, parent, false)).also { if (attachToParent) parent!!.addView(it.root) }
    }
}
