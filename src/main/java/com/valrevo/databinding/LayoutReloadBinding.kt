package com.valrevo.databinding

import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R

/** Binding for layout_reload: what a screen shows when its load failed, with a retry button. */
class LayoutReloadBinding(private val rootView: View) : ViewBinding {
    val btnReload: Button = rootView.findViewById(R.id.btn_reload)

    override fun getRoot() = rootView
}
