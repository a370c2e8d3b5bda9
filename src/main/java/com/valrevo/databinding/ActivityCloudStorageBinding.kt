/*
 * Binds the cloud-storage settings screen: two switches, a clear action and an embedded reload
 * layout, all resolved from one inflated R.layout.activity_cloud_storage tree during construction.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_cloud_storage: the cloud-storage switches, clearing the cloud data, the reload layout. */
class ActivityCloudStorageBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val scHealth: SwitchCompat = rootView.findViewById(R.id.sc_health)
    val scSport: SwitchCompat = rootView.findViewById(R.id.sc_sport)
    val tvClearCloudData: TextView = rootView.findViewById(R.id.tv_clear_cloud_data)
    /**
     * The view with id reload_layout is passed to LayoutReloadBinding.bind, so that part of the
     * screen is reached through a second binding rather than through properties of this one. It is
     * resolved after the properties above it.
     */
    val reloadLayout = LayoutReloadBinding.bind(rootView.findViewById(R.id.reload_layout))

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityCloudStorageBinding(inflater.inflate(R.layout.activity_cloud_storage, null, false))
    }
}
