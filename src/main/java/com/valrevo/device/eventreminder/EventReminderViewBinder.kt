/*
 * Shows each reminder in a row and wires the row's clicks to listeners the host sets through the
 * two setters. The listeners are read only when a click happens, so setting them after rows are
 * bound still takes effect. The one shared state is `opened`, the delete view now shown. A long
 * press hides that view before showing its own. A delete tap hides it before calling the host, so
 * at most one delete view is ever shown.
 */
package com.valrevo.device.eventreminder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.deepblu.deeprio.R
import com.drakeet.multitype.ItemViewDelegate
import com.valrevo.device.eventreminder.bean.EventReminderInfo
import ext.setOnClick
import ext.setVisible

/**
 * A reminder's row: its text, day, time and repeat. A tap opens it; a long press opens the row to
 * its delete button (one row open at a time).
 */
class EventReminderViewBinder(private val context: Context) :
    ItemViewDelegate<EventReminderInfo, EventReminderViewBinder.ViewHolder>() {
    /**
     * Null until the host sets it; a tap then does nothing.
     */
    private var onItemClick: ((EventReminderInfo) -> Unit)? = null
    private var onDeleteClick: ((EventReminderInfo) -> Unit)? = null
    /**
     * The delete view now shown, or null when none is shown.
     */
    private var opened: View? = null

    fun setOnItemClickListener(listener: (EventReminderInfo) -> Unit) {
        onItemClick = listener
    }

    fun setOnDeleteClickListener(listener: (EventReminderInfo) -> Unit) {
        onDeleteClick = listener
    }

    /** Closes the row left open. */
    fun closeOpenedItem() {
        opened?.setVisible(false)
        opened = null
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_event_reminder, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: EventReminderInfo) {
        // The place in this array is the reminder's eventRepeat code, from 0 (no repeat) to 4
        // (yearly).
        val repeats = intArrayOf(R.string.event_reminder_no_repeat, R.string.event_reminder_day, R.string.event_reminder_week,
            R.string.event_reminder_month, R.string.event_reminder_year)
        holder.title.text = item.eventTitle
        holder.time.text = "${item.eventDate} ${item.eventTime}"
        // A code outside 0..4, such as 7 or -1, falls back to the no-repeat text.
        holder.repeat.text = context.getString(repeats.getOrElse(item.eventRepeat) { repeats[0] })
        // Hidden on every bind, because a recycled holder may still show the delete view of an
        // earlier row.
        holder.delete.setVisible(false)
        holder.itemView.setOnClick { onItemClick?.invoke(item) }
        // Returning true consumes the long press, so no tap fires after it.
        holder.itemView.setOnLongClickListener {
            closeOpenedItem()
            holder.delete.setVisible(true)
            opened = holder.delete
            true
        }
        // Closes first, which clears `opened` before the host changes the list.
        holder.delete.setOnClick {
            closeOpenedItem()
            onDeleteClick?.invoke(item)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_event_title)
        val time: TextView = itemView.findViewById(R.id.tv_event_time)
        val repeat: TextView = itemView.findViewById(R.id.tv_event_repeat)
        val delete: View = itemView.findViewById(R.id.iv_delete)
    }
}
