/*
 * Binding for one row of the bind-progress list, an icon beside a text, both looked up in
 * R.layout.activity_bind_process_list_item on construction.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.*
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R

/**
 * Binding for activity_bind_process_list_item.
 */
class ActivityBindProcessListItemBinding private constructor(private val rootView: View) : ViewBinding {
    val statusIcon: ImageView = rootView.findViewById(R.id.status_icon)
    val statusText: TextView = rootView.findViewById(R.id.status_text)

    override fun getRoot() = rootView

    companion object {
        /**
         * Kotlin callers may pass only the inflater. parent then defaults to null and
         * attachToParent to false, which gives a root with no parent-derived layout parameters.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ActivityBindProcessListItemBinding(inflater.inflate(R.layout.activity_bind_process_list_item, parent, false)).also { if (attachToParent) parent!!.addView(it.root) }
    }
}
