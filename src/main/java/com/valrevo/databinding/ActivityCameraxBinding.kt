/*
 * Binds the camera screen from R.layout.activity_camerax: a toolbar, a CameraX PreviewView and two
 * text views, each found by id once when the binding is created.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_camerax: the camera's preview, the shutter and the picture saved. */
class ActivityCameraxBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    /**
     * The binding only finds previewView; connecting a Preview use case to it is the caller's job.
     */
    val previewView: PreviewView = rootView.findViewById(R.id.preview_view)
    val tvSaved: TextView = rootView.findViewById(R.id.tv_saved)
    val tvShutter: TextView = rootView.findViewById(R.id.tv_shutter)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityCameraxBinding(inflater.inflate(R.layout.activity_camerax, null, false))
    }
}
