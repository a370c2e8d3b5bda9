package com.valrevo.databinding

import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R

/** Binding for layout_reload (included as reload_layout): shown when a load failed, with its retry button. */
class LayoutReloadBinding private constructor(private val rootView: View) : ViewBinding {
    val btnReload: Button = rootView.findViewById(R.id.btn_reload)

    override fun getRoot() = rootView

    companion object {
        fun bind(view: View) = LayoutReloadBinding(view)
    }
}
