/*
 * Wraps an inflated fragment_outdoor_sport layout and looks up its map container, sport name, GPS
 * icon and three tappable text views once, as the constructor runs. The only factory inflates with
 * no parent, so the caller must attach getRoot() itself.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R

/** Binding for fragment_outdoor_sport. */
class FragmentOutdoorSportBinding private constructor(private val rootView: View) : ViewBinding {
    val mapContainer: FrameLayout = rootView.findViewById(R.id.map_container)
    val sportTypeName: TextView = rootView.findViewById(R.id.sport_type_name)
    val gpsStatusIv: ImageView = rootView.findViewById(R.id.gps_status_iv)
    val btnTarget: TextView = rootView.findViewById(R.id.btn_target)
    val btnRecords: TextView = rootView.findViewById(R.id.btn_records)
    val btnStart: TextView = rootView.findViewById(R.id.btn_start)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentOutdoorSportBinding(inflater.inflate(R.layout.fragment_outdoor_sport, null, false))
    }
}
