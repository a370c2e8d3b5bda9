/*
 * Wraps the message screen's inflated root and exposes only its toolbar, which is found by id
 * once, at construction.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_message: the app's messages. */
class ActivityMessageBinding private constructor(private val rootView: View) : ViewBinding {
    val titleBar: TouchelxToolbar = rootView.findViewById(R.id.title_bar)

    override fun getRoot() = rootView

    companion object {
        /**
         * This is the only way to get an instance, since the constructor is private.
         */
        fun inflate(inflater: LayoutInflater) = ActivityMessageBinding(inflater.inflate(R.layout.activity_message, null, false))
    }
}
