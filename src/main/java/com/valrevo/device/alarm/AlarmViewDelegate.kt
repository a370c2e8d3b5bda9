/*
 * Shows each AlarmEntity as a list row with an on/off switch, an HH:mm time and a text of repeat
 * days, and passes row taps and switch toggles to an AlarmListener. The int repeat field is read
 * as a bit set: bit 0 drives the switch, and bits 1 to 7 pick the weekdays named in the label.
 * onCreateViewHolder wires the listeners once per holder, and onBindViewHolder refills the views
 * and the holder's item on each bind.
 */
package com.valrevo.device.alarm

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.deepblu.deeprio.R
import com.drakeet.multitype.ItemViewDelegate
import com.valrevo.device.AlarmEntity

class AlarmViewDelegate(private val listener: AlarmListener) :
    ItemViewDelegate<AlarmEntity, AlarmViewDelegate.ViewHolder>() {

    /**
     * formatRepeat reads these by position, so the order must match repeat bits 1..7.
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

    interface AlarmListener {
        fun onItemClick(item: AlarmEntity)
        fun onEnable(sort: Int, checked: Boolean)
    }

    class ViewHolder(itemView: View, listener: AlarmListener) : RecyclerView.ViewHolder(itemView) {
        var item: AlarmEntity? = null
        val sc_enable: SwitchCompat = itemView.findViewById(R.id.sc_enable)
        val tv_time: TextView = itemView.findViewById(R.id.tv_time)
        val tv_label_repeat: TextView = itemView.findViewById(R.id.tv_label_repeat)

        init {
            // item is read at tap time, so the row reports whichever entity was bound to it last.
            itemView.setOnClickListener { listener.onItemClick(item!!) }

            // The isPressed check drops changes made in code, such as isChecked being set in
            // onBindViewHolder, so only a user toggle calls onEnable with the item's sort.
            sc_enable.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) listener.onEnable(item?.sort!!, isChecked)
            }
        }
    }

    // bits 1..7 of repeat stand for Monday..Sunday
    private fun formatRepeat(context: Context, type: Int, repeat: Int): String {
        val str = StringBuilder()
        // Shifting off bit 0 leaves only the weekday bits; for example, repeat 0b111 gives mask
        // 0b11.
        val mask = repeat shr 1
        if (mask == 0) {
            str.append(context.getString(R.string.device_alarm_no_repeat))
            return str.toString()
        }

        // All seven weekday bits are set; any bit above bit 7 makes mask differ, so the code falls
        // through to the day list.
        if (mask == 0b1111111) {
            str.append(context.getString(R.string.device_alarm_everyday))
            return str.toString()
        }

        var index = 1
        // i indexes weekdayNames while index walks bits 1..7; for example, repeat 0b1011 (11)
        // lists the monday and wednesday strings joined by 、.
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
        // The switch reflects bit 0 of repeat only, not any weekday bit.
        holder.sc_enable.isChecked = isRepeatEnabled(item.repeat)
        holder.tv_time.text = String.format("%02d:%02d", item.hour, item.minute)
        holder.tv_label_repeat.text = formatRepeat(holder.itemView.context, item.type, item.repeat)
        holder.item = item
    }

    private fun isRepeatEnabled(repeat: Int): Boolean {
        return (repeat and 1) == 0b1
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.activity_device_alarm_list_item, parent, false)
        return ViewHolder(root, listener)
    }
}
