/*
 * Exposes the toolbar, an empty-state view, an add text and a RecyclerView from
 * activity_device_event_reminder_list. Each property is filled by findViewById once, while the
 * private constructor runs. inflate in the companion is the only way to build one, so the lookups
 * always run against a freshly inflated root.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_device_event_reminder_list: the watch's event reminders, the empty view and add. */
class ActivityDeviceEventReminderListBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    /**
     * Typed as plain View, so any view type in the layout with this ID satisfies it.
     */
    val llEmpty: View = rootView.findViewById(R.id.ll_empty)
    val tvAddEventReminder: TextView = rootView.findViewById(R.id.tv_add_event_reminder)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)

    override fun getRoot() = rootView

    companion object {
        /**
         * Passes a null parent, leaving the root unattached and without parent-derived layout
         * parameters.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityDeviceEventReminderListBinding(inflater.inflate(R.layout.activity_device_event_reminder_list, null, false))
    }
}
