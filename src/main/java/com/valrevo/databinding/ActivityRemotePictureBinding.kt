/*
 * Gives typed access to the toolbar and the single switch of the remote-picture screen, both found
 * by id when the binding is built.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_remote_picture: the switch of the watch's camera key. */
class ActivityRemotePictureBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val switchRemotePicture: SwitchCompat = rootView.findViewById(R.id.switch_remote_picture)

    override fun getRoot() = rootView

    companion object {
        /**
         * Inflates with no parent and without attaching, and is the only way to build an instance.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityRemotePictureBinding(inflater.inflate(R.layout.activity_remote_picture, null, false))
    }
}
