/*
 * Gives an activity typed access to the views of activity_sport_execute. The private constructor
 * receives the inflated root, and each property initializer looks its view up by id once, in
 * declaration order, so later reads do no searching; inflate on the companion is the only public
 * entry.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R

/** Binding for activity_sport_execute. */
class ActivitySportExecuteBinding private constructor(private val rootView: View) : ViewBinding {
    val sportStartCountdown: TextView = rootView.findViewById(R.id.sport_start_countdown)
    val sportGpsStatusIv: ImageView = rootView.findViewById(R.id.sport_gps_status_iv)
    val sportTypeName: TextView = rootView.findViewById(R.id.sport_type_name)
    val sportPrimaryValue: TextView = rootView.findViewById(R.id.sport_primary_value)
    val sportUnitText: TextView = rootView.findViewById(R.id.sport_unit_text)
    val sportSecondaryValue: TextView = rootView.findViewById(R.id.sport_secondary_value)
    val sportTertiaryValue: TextView = rootView.findViewById(R.id.sport_tertiary_value)
    val sportQuaternaryValue: TextView = rootView.findViewById(R.id.sport_quaternary_value)
    val sportViewDetail: TextView = rootView.findViewById(R.id.sport_view_detail)
    /**
     * The pause, start, stop and lock controls are typed as TextView, so any TextView subclass in
     * the layout, such as Button, satisfies these properties.
     */
    val sportTastPauseBtn: TextView = rootView.findViewById(R.id.sport_tast_pause_btn)
    val sportTastStartBtn: TextView = rootView.findViewById(R.id.sport_tast_start_btn)
    val sportTastStopBtn: TextView = rootView.findViewById(R.id.sport_tast_stop_btn)
    val sportLockBtn: TextView = rootView.findViewById(R.id.sport_lock_btn)
    val sportUnlockHint: TextView = rootView.findViewById(R.id.sport_unlock_hint)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivitySportExecuteBinding(inflater.inflate(R.layout.activity_sport_execute, null, false))
    }
}
