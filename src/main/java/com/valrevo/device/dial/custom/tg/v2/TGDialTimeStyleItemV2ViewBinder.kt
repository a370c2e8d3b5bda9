/*
 * Binds each time-position choice to a cell that shows its picture, with a check mark when the
 * item's checked flag is set. Unlike the colour binder, the mark comes from the item, so the click
 * handler must flip checked on the items and rebind them. Clicks reach the listener passed in
 * through the base holder.
 */
package com.valrevo.device.dial.custom.tg.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.deepblu.deeprio.R
import com.valrevo.device.dial.custom.tg.bean.VelsaRioStyleV2Item
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import ext.setVisible
import listener.ItemClickListener

/** A time position of the TG photo dial: its picture, marked when checked. */
class TGDialTimeStyleItemV2ViewBinder(private val listener: ItemClickListener<VelsaRioStyleV2Item>) :
    BaseItemViewBinder<VelsaRioStyleV2Item, TGDialTimeStyleItemV2ViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.item_dial_time_style, parent, false), listener)

    class ViewHolder(itemView: View, listener: ItemClickListener<VelsaRioStyleV2Item>) :
        BaseViewHolder<VelsaRioStyleV2Item>(itemView, listener) {
        private val timeView: ImageView = itemView.findViewById(R.id.iv_time_style)
        private val checkedView: View = itemView.findViewById(R.id.iv_checked)

        // The checked flag is read at bind time only, so changing it has no effect until the item
        // is bound again.
        override fun bindData(model: VelsaRioStyleV2Item) {
            timeView.setImageResource(model.timeImageRes)
            checkedView.setVisible(model.checked)
        }
    }
}
