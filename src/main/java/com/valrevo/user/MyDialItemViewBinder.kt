/*
 * Shows each Dial as a list row inflated from the dial list item layout. It fills in the name and
 * loads the cover image. The click listener goes to BaseViewHolder with each holder.
 */
package com.valrevo.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.deepblu.deeprio.R
import com.valrevo.device.bean.Dial
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import ext.loadImage
import listener.ItemClickListener

/** A server dial in a list (the dial strips of the device and user tabs, the dial market): cover and name. */
class MyDialItemViewBinder(private val listener: ItemClickListener<Dial>) :
    BaseItemViewBinder<Dial, MyDialItemViewBinder.ViewHolder>() {

    /**
     * attachToRoot is false because the list attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.fragment_device_dial_list_item, parent, false), listener)

    class ViewHolder(itemView: View, listener: ItemClickListener<Dial>) : BaseViewHolder<Dial>(itemView, listener) {
        // Views are looked up once per holder and reused on each bind.
        private val coverView: ImageView = itemView.findViewById(R.id.iv_cover)
        private val nameView: TextView = itemView.findViewById(R.id.tv_name)

        override fun bindData(model: Dial) {
            nameView.text = model.name
            coverView.loadImage(model.cover)
        }
    }
}
