/*
 * Binds each colour hex string in a list to a swatch cell. The swatch is filled with the parsed
 * colour, and a check mark appears only on the cell whose adapter position equals
 * selectedPosition. A click passes the bound string to the item click listener. The binder never
 * changes selectedPosition itself, so the caller must update it and rebind the list.
 */
package com.valrevo.device.dial.custom.my.style

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import ext.setVisible

/** A colour (hex) a custom dial's time can take; the one at selectedPosition is marked. */
class ElreRiaTextColorItemViewBinder : BaseItemViewBinder<String, ElreRiaTextColorItemViewBinder.ViewHolder>() {
    /**
     * Adapter position of the marked swatch. A value of -1, which indexOf gives for a colour not
     * in the list, marks no cell.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.item_dial_text_color, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        super.onBindViewHolder(holder, item)
        // The mark follows position, not the item, so after selectedPosition changes the whole
        // list must be rebound for the old mark to clear.
        holder.checkedView.setVisible(holder.bindingAdapterPosition == selectedPosition)
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<String>(itemView, null) {
        private val colorView: View = itemView.findViewById(R.id.v_color)
        val checkedView: View = itemView.findViewById(R.id.iv_checked)

        init {
            // Clicks on a holder with no bound model are ignored.
            itemView.setOnClickListener { model?.let { mItemClickListener?.onItemClick(it) } }
        }

        /**
         * Color.parseColor throws IllegalArgumentException on a string it cannot read, such as one
         * missing the leading #.
         */
        override fun bindData(model: String) = colorView.setBackgroundColor(Color.parseColor(model))
    }
}
