/*
 * Wraps the city-picker screen's root and exposes its toolbar and the LinearLayout that holds the
 * cities, both found by id once.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_select_city: the list of cities. */
class ActivitySelectCityBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    /**
     * Typed as LinearLayout, so a view of another class under this id throws ClassCastException
     * when the binding is built.
     */
    val llCities: LinearLayout = rootView.findViewById(R.id.ll_cities)

    override fun getRoot() = rootView

    companion object {
        /**
         * Inflated without a parent and without attaching.
         */
        fun inflate(inflater: LayoutInflater) = ActivitySelectCityBinding(inflater.inflate(R.layout.activity_select_city, null, false))
    }
}
