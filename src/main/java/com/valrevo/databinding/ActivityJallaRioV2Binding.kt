package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_jalla_rio_v2: the title bar and the reload part (the set-up and calendar parts bind over its root). */
class ActivityJallaRioV2Binding private constructor(private val rootView: View) : ViewBinding {
    val titleBar: TouchelxToolbar = rootView.findViewById(R.id.title_bar)
    val reload = LayoutReloadBinding.bind(rootView.findViewById(R.id.reload_layout))

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityJallaRioV2Binding(inflater.inflate(R.layout.activity_jalla_rio_v2, null, false))
    }
}
