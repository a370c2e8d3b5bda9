/*
 * Shows each AlarmEntity as a deletable list row with its HH:mm time and repeat days, and passes
 * taps on the delete icon to a DeleteListener. The repeat label uses the same bit layout as the
 * alarm list: bits 1 to 7 pick Monday to Sunday, and bit 0 is not shown here. The click handler is
 * wired once per holder and reads whichever entity onBindViewHolder stored last.
 */
package com.valrevo.device.alarm

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.deepblu.deeprio.R
import com.drakeet.multitype.ItemViewDelegate
import com.valrevo.device.AlarmEntity

import ext.setOnClick

class DeleteAlarmViewDelegate(private val listener: DeleteListener) :
    ItemViewDelegate<AlarmEntity, DeleteAlarmViewDelegate.ViewHolder>() {

    /**
     * The order matches repeat bits 1..7, which formatRepeat reads by position.
     */
    private val weekdayNames = intArrayOf(
        R.string.device_alarm_monday,
        R.string.device_alarm_tuesday,
        R.string.device_alarm_wednesday,
        R.string.device_alarm_thursday,
        R.string.device_alarm_friday,
        R.string.device_alarm_saturday,
        R.string.device_alarm_sunday
    )

    interface DeleteListener {
        fun onDeleteClick(item: AlarmEntity)
    }

    class ViewHolder(itemView: View, listener: DeleteListener) : RecyclerView.ViewHolder(itemView) {
        var item: AlarmEntity? = null
        val iv_delete: ImageView = itemView.findViewById(R.id.iv_delete)
        val tv_time: TextView = itemView.findViewById(R.id.tv_time)
        val tv_label_repeat: TextView = itemView.findViewById(R.id.tv_label_repeat)

        init {
            // item is read at tap time, so the delete goes to the entity from the latest bind.
            iv_delete.setOnClick { listener.onDeleteClick(item!!) }
        }
    }

    // bits 1..7 of repeat stand for Monday..Sunday
    private fun formatRepeat(context: Context, type: Int, repeat: Int): String {
        val str = StringBuilder()
        // Dropping bit 0 lets only the day bits choose between the no-repeat, every-day and listed
        // cases; for example, repeat 0b11111111 (255) gives mask 127 and the every-day string.
        val mask = repeat shr 1

        if (mask == 0) {
            str.append(context.getString(R.string.device_alarm_no_repeat))
            return str.toString()
        }

        if (mask == 0b1111111) {
            str.append(context.getString(R.string.device_alarm_everyday))
            return str.toString()
        }

        var index = 1
        // index runs 1..7 alongside i; for example, repeat 0b1000000 (64) sets only bit 6, which
        // gives i = 5 and the saturday string.
        for (i in 0..6) {
            val active = (repeat shr index) and 0b1
            if (active > 0) {
                if (str.isNotEmpty()) {
                    str.append("、")
                }
                str.append(context.getString(weekdayNames[i]))
            }
            index++
        }

        return str.toString()
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AlarmEntity) {
        holder.tv_time.text = String.format("%02d:%02d", item.hour, item.minute)
        holder.tv_label_repeat.text = formatRepeat(holder.itemView.context, item.type, item.repeat)
        holder.item = item
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.activity_device_alarm_list_delete_item, parent, false)
        return ViewHolder(root, listener)
    }
}
