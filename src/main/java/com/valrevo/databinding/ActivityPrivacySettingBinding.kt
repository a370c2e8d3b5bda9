/*
 * Holds the toolbar and the five text rows of the privacy-settings screen. Each is looked up by id
 * once, when the binding is constructed from a freshly inflated root.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_privacy_setting: the plan, cloud storage, data sharing and the agreements. */
class ActivityPrivacySettingBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Kotlin property initializers run in declaration order during construction, so every lookup
     * has finished before inflate returns.
     */
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val tvExperiencePlan: TextView = rootView.findViewById(R.id.tv_experience_plan)
    val tvCloudStorage: TextView = rootView.findViewById(R.id.tv_cloud_storage)
    val tvDataSharing: TextView = rootView.findViewById(R.id.tv_data_sharing)
    val tvAgreement: TextView = rootView.findViewById(R.id.tv_agreement)
    val tvPrivacyPolicy: TextView = rootView.findViewById(R.id.tv_privacy_policy)

    override fun getRoot() = rootView

    companion object {
        /**
         * Inflated with no parent and not attached, so the caller decides where the root goes.
         */
        fun inflate(inflater: LayoutInflater) = ActivityPrivacySettingBinding(inflater.inflate(R.layout.activity_privacy_setting, null, false))
    }
}
