/*
 * Exposes the entries of activity_device_more_settings: mostly TextViews, plus the display-time
 * and OTA containers and a badge view. Each of the eighteen properties is found once by
 * findViewById, in declaration order, while the private constructor runs. getRoot returns the root
 * unchanged as a plain View.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_device_more_settings: the watch settings hub's entries. */
class ActivityDeviceMoreSettingsBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val tvWeather: TextView = rootView.findViewById(R.id.tv_weather)
    /**
     * Container views are typed as View, so the layout may use any view class for them.
     */
    val displayTimeLayout: View = rootView.findViewById(R.id.display_time_layout)
    val tvDisplayTime: TextView = rootView.findViewById(R.id.tv_display_time)
    val tvDisplayTimeValue: TextView = rootView.findViewById(R.id.tv_display_time_value)
    val tvJallaRio: TextView = rootView.findViewById(R.id.tv_jalla_rio)
    val tvZenneTro: TextView = rootView.findViewById(R.id.tv_zenne_tro)
    val tvApplicationCenter: TextView = rootView.findViewById(R.id.tv_application_center)
    val tvNotDisturb: TextView = rootView.findViewById(R.id.tv_not_disturb)
    /**
     * The OTA row exposes three handles: its container, the version text and a separate badge
     * view.
     */
    val llOta: View = rootView.findViewById(R.id.ll_ota)
    val tvOtaVersion: TextView = rootView.findViewById(R.id.tv_ota_version)
    val otaBadge: View = rootView.findViewById(R.id.ota_badge)
    val tvRaiseWrist: TextView = rootView.findViewById(R.id.tv_raise_wrist)
    val tvRemotePicture: TextView = rootView.findViewById(R.id.tv_remote_picture)
    val tvSetLanguage: TextView = rootView.findViewById(R.id.tv_set_language)
    val tvHelp: TextView = rootView.findViewById(R.id.tv_help)
    val tvAboutDevice: TextView = rootView.findViewById(R.id.tv_about_device)
    val tvUnbind: TextView = rootView.findViewById(R.id.tv_unbind)

    override fun getRoot() = rootView

    companion object {
        /**
         * The only factory. It inflates with a null parent, so the root has no parent-derived
         * layout parameters and stays unattached.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityDeviceMoreSettingsBinding(inflater.inflate(R.layout.activity_device_more_settings, null, false))
    }
}
