/*
 * Exposes the version screen's toolbar and three text views. inflate creates
 * R.layout.activity_app_version with no parent, and the constructor finds each view once, so the
 * properties stay tied to that one inflated tree.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_app_version: the app's version and the agreements. */
class ActivityAppVersionBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val tvVersion: TextView = rootView.findViewById(R.id.tv_version)
    val tvAgreement: TextView = rootView.findViewById(R.id.tv_agreement)
    val tvPrivacyPolicy: TextView = rootView.findViewById(R.id.tv_privacy_policy)

    override fun getRoot() = rootView

    companion object {
        /**
         * There is no overload taking a parent, so the root is always created detached.
         */
        fun inflate(inflater: LayoutInflater) = ActivityAppVersionBinding(inflater.inflate(R.layout.activity_app_version, null, false))
    }
}
