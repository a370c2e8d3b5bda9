/*
 * Binds R.layout.activity_data_sharing: a toolbar and two Google Fit text views, found by id as
 * the binding is constructed.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_data_sharing: where the user's data is shared (Google Fit). */
class ActivityDataSharingBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val tvGoogleFit: TextView = rootView.findViewById(R.id.tv_google_fit)
    val tvGoogleFitState: TextView = rootView.findViewById(R.id.tv_google_fit_state)

    override fun getRoot() = rootView

    companion object {
        /**
         * The root is inflated with no parent, and the caller attaches it.
         */
        fun inflate(inflater: LayoutInflater) = ActivityDataSharingBinding(inflater.inflate(R.layout.activity_data_sharing, null, false))
    }
}
