/*
 * Exposes the toolbar, a style text, an items container and a save text of
 * activity_device_edit_list. Each one is found once by findViewById in the property initializers
 * while the private constructor runs. findViewById also checks the root itself, and getRoot
 * returns the root as a plain View without any cast.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_device_edit_list: a list of the watch's items to show or hide, and save. */
class ActivityDeviceEditListBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val tvStyle: TextView = rootView.findViewById(R.id.tv_style)
    val llItems: LinearLayout = rootView.findViewById(R.id.ll_items)
    val tvSave: TextView = rootView.findViewById(R.id.tv_save)

    override fun getRoot() = rootView

    companion object {
        /**
         * The only way to build an instance. It inflates with a null parent, so the root is
         * unattached and gets no layout parameters from a container.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityDeviceEditListBinding(inflater.inflate(R.layout.activity_device_edit_list, null, false))
    }
}
