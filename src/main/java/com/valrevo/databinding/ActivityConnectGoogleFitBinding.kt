/*
 * Binds R.layout.activity_connect_google_fit: a toolbar, a switch and the upload-time text, found
 * by id as the binding is constructed.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_connect_google_fit: the Google Fit switch and the last upload. */
class ActivityConnectGoogleFitBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    /**
     * The switch is only found here. Its checked state is the layout's until the caller sets it,
     * and any listener is attached by the caller.
     */
    val scGoogleFit: SwitchCompat = rootView.findViewById(R.id.sc_google_fit)
    val tvUploadTime: TextView = rootView.findViewById(R.id.tv_upload_time)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityConnectGoogleFitBinding(inflater.inflate(R.layout.activity_connect_google_fit, null, false))
    }
}
