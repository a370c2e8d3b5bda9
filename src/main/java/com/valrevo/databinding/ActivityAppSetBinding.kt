/*
 * Collects the settings screen's views from R.layout.activity_app_set. inflate builds the tree
 * without a parent, and the constructor resolves each view by id, in declaration order, as the
 * object is created.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_app_set: units, language, privacy, about, log out. */
class ActivityAppSetBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    /**
     * The unit group and its two buttons are found as separate properties. The binding sets no
     * checked state, so the layout's own state shows until the caller changes it.
     */
    val rgUnit: RadioGroup = rootView.findViewById(R.id.rg_unit)
    val rbMetric: RadioButton = rootView.findViewById(R.id.rb_metric)
    val rbImperial: RadioButton = rootView.findViewById(R.id.rb_imperial)
    val tvLanguage: TextView = rootView.findViewById(R.id.tv_language)
    val tvPrivacy: TextView = rootView.findViewById(R.id.tv_privacy)
    val tvAbout: TextView = rootView.findViewById(R.id.tv_about)
    val tvLogout: TextView = rootView.findViewById(R.id.tv_logout)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityAppSetBinding(inflater.inflate(R.layout.activity_app_set, null, false))
    }
}
