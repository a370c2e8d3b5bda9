/*
 * Binds the record detail screen's toolbar and its type, time and pace labels; inflate builds the
 * root and the constructor looks each view up once by id.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_sport_record_detail. */
class ActivitySportRecordDetailBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val typeText: TextView = rootView.findViewById(R.id.type_text)
    val timeText: TextView = rootView.findViewById(R.id.time_text)
    val paceText: TextView = rootView.findViewById(R.id.pace_text)

    override fun getRoot() = rootView

    companion object {
        /**
         * No parent is given, so the root stays detached until the caller attaches it, for example
         * with setContentView(binding.root).
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivitySportRecordDetailBinding(inflater.inflate(R.layout.activity_sport_record_detail, null, false))
    }
}
