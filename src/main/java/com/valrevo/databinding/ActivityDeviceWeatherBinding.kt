/*
 * Looks up the views of the activity_device_weather layout once, when the binding is constructed,
 * and keeps them in read-only properties. The companion's inflate is the only way to build it: it
 * inflates the layout with no parent and passes the root to the private constructor.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_device_weather: the push switch, the city and the temperature unit. */
class ActivityDeviceWeatherBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val switchWeather: SwitchCompat = rootView.findViewById(R.id.switch_weather)
    val weatherContent: View = rootView.findViewById(R.id.weather_content)
    val tvCurrentCity: TextView = rootView.findViewById(R.id.tv_current_city)
    val weatherframeActivityUnitSet: View = rootView.findViewById(R.id.weatherframe_activity_unit_set)
    val tvUnitSet: TextView = rootView.findViewById(R.id.tv_unit_set)

    override fun getRoot() = rootView

    companion object {
        /**
         * With a null parent the root is created detached, and no container supplies its layout
         * params.
         */
        fun inflate(inflater: LayoutInflater) = ActivityDeviceWeatherBinding(inflater.inflate(R.layout.activity_device_weather, null, false))
    }
}
