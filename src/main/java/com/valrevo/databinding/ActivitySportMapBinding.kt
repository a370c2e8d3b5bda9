/*
 * Binds the map screen's toolbar, its map container and the distance and duration labels, each
 * found by id once when inflate builds the binding.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_sport_map. */
class ActivitySportMapBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val mapContainer: FrameLayout = rootView.findViewById(R.id.map_container)
    val distanceText: TextView = rootView.findViewById(R.id.distance_text)
    val durationText: TextView = rootView.findViewById(R.id.duration_text)

    override fun getRoot() = rootView

    companion object {
        /**
         * Inflates without a parent and lets the constructor resolve the four views; the caller
         * attaches the root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivitySportMapBinding(inflater.inflate(R.layout.activity_sport_map, null, false))
    }
}
