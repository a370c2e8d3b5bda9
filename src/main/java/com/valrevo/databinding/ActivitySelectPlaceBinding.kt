/*
 * Exposes the place-picker screen's back, location, done and place views, plus the place and
 * address text views, each found by id when the binding is built.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R

/** Binding for activity_select_place: the map, the place picked and its address. */
class ActivitySelectPlaceBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Typed only as View, so callers get the View API, such as click listeners, without casting.
     */
    val ivBack: View = rootView.findViewById(R.id.iv_back)
    val ivLocation: View = rootView.findViewById(R.id.iv_location)
    val btnDone: View = rootView.findViewById(R.id.btn_done)
    val ivPlace: View = rootView.findViewById(R.id.iv_place)
    val tvPlace: TextView = rootView.findViewById(R.id.tv_place)
    val tvAddress: TextView = rootView.findViewById(R.id.tv_address)

    override fun getRoot() = rootView

    companion object {
        /**
         * The only way to get an instance; the root is inflated with no parent and not attached.
         */
        fun inflate(inflater: LayoutInflater) = ActivitySelectPlaceBinding(inflater.inflate(R.layout.activity_select_place, null, false))
    }
}
