/*
 * Exposes the toolbar, an empty-state text, a RecyclerView, an input field and an add text from
 * activity_device_quick_reply. Each is found once by findViewById in the property initializers
 * while the private constructor runs.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_device_quick_reply: the replies, the empty hint and the new reply's field. */
class ActivityDeviceQuickReplyBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val emptyView: TextView = rootView.findViewById(R.id.empty_view)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)
    /**
     * Exposed as EditText, so a caller reads the typed text straight from this property.
     */
    val etReply: EditText = rootView.findViewById(R.id.et_reply)
    val tvAdd: TextView = rootView.findViewById(R.id.tv_add)

    override fun getRoot() = rootView

    companion object {
        /**
         * Null parent; the root is returned unattached and without layout parameters from a
         * container.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityDeviceQuickReplyBinding(inflater.inflate(R.layout.activity_device_quick_reply, null, false))
    }
}
