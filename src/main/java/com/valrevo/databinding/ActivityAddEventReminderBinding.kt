/*
 * Gives the add-event-reminder screen typed access to its views. inflate builds
 * R.layout.activity_add_event_reminder with no parent, and the private constructor then looks up
 * each property by id once, in declaration order. getRoot hands the inflated root back for the
 * caller to install.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_add_event_reminder: the reminder's text, day, time and repeat. */
class ActivityAddEventReminderBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val eventReminderContent: EditText = rootView.findViewById(R.id.event_reminder_content)
    /**
     * The date, time and repeat rows are each held twice: once as the enclosing layout and once as
     * the TextView that shows the row's value. The binding sets no listeners or text on any of
     * them.
     */
    val eventReminderDateLayout: View = rootView.findViewById(R.id.event_reminder_date_layout)
    val eventReminderDate: TextView = rootView.findViewById(R.id.event_reminder_date)
    val eventReminderTimeLayout: View = rootView.findViewById(R.id.event_reminder_time_layout)
    val eventReminderTime: TextView = rootView.findViewById(R.id.event_reminder_time)
    val eventReminderRepeatLayout: View = rootView.findViewById(R.id.event_reminder_repeat_layout)
    val eventReminderRepeat: TextView = rootView.findViewById(R.id.event_reminder_repeat)

    override fun getRoot() = rootView

    companion object {
        /**
         * Inflating with a null parent gives the root no parent to build layout parameters from,
         * and the caller attaches the root itself.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityAddEventReminderBinding(inflater.inflate(R.layout.activity_add_event_reminder, null, false))
    }
}
