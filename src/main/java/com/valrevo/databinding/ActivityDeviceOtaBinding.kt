/*
 * Exposes the views of activity_device_ota: the device image, a loading view, the version texts,
 * the description, the dividers, a tip, a ProgressBar and an update text. All of them are found
 * once by findViewById while the private constructor runs, and getRoot returns the root as a plain
 * View.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_device_ota: the versions, the notes and the update with its progress. */
class ActivityDeviceOtaBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val deviceImg: ImageView = rootView.findViewById(R.id.device_img)
    /**
     * Typed as View, so the layout decides which view class shows loading here.
     */
    val loadingView: View = rootView.findViewById(R.id.loading_view)
    val tvCurrentVersion: TextView = rootView.findViewById(R.id.tv_current_version)
    val tvVersionLabel: TextView = rootView.findViewById(R.id.tv_version_label)
    val tvVersion: TextView = rootView.findViewById(R.id.tv_version)
    val topDivider: View = rootView.findViewById(R.id.top_divider)
    val tvDescTitle: TextView = rootView.findViewById(R.id.tv_desc_title)
    val tvDesc: TextView = rootView.findViewById(R.id.tv_desc)
    val bottomDivider: View = rootView.findViewById(R.id.bottom_divider)
    val tvTip: TextView = rootView.findViewById(R.id.tv_tip)
    /**
     * Only exposed here; the binding sets no range or progress.
     */
    val progressBar: ProgressBar = rootView.findViewById(R.id.progress_bar)
    val tvUpdate: TextView = rootView.findViewById(R.id.tv_update)

    override fun getRoot() = rootView

    companion object {
        /**
         * The single factory. It inflates standalone with a null parent and leaves the root
         * unattached.
         */
        fun inflate(inflater: LayoutInflater) = ActivityDeviceOtaBinding(inflater.inflate(R.layout.activity_device_ota, null, false))
    }
}
