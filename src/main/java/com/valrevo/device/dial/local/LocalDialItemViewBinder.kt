/*
 * Turns DBDialBean entries into list rows. onCreateViewHolder inflates the row layout and gives
 * each ViewHolder the shared click listener. bindData then writes the dial's name and cover into
 * that row.
 */
package com.valrevo.device.dial.local

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.deepblu.deeprio.R
import com.valrevo.database.entities.DBDialBean
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder

import ext.loadImage

import listener.ItemClickListener

class LocalDialItemViewBinder(
    val listener: ItemClickListener<DBDialBean>
) : BaseItemViewBinder<DBDialBean,
        LocalDialItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing false means the inflater does not add the row to parent; parent only supplies
        // its layout parameters.
        return ViewHolder(inflater.inflate(R.layout.fragment_device_dial_list_item, parent, false), listener)
    }

    class ViewHolder(itemView: View,  listener: ItemClickListener<DBDialBean>) :
        BaseViewHolder<DBDialBean>(itemView, listener) {

        /**
         * Views are looked up once per holder and reused on every bindData call.
         */
        val coverView: ImageView = itemView.findViewById(R.id.iv_cover)
        val nameView: TextView = itemView.findViewById(R.id.tv_name)

        override fun bindData(model: DBDialBean) {
            nameView.text = model.name
            coverView.loadImage(model.coverUrl)
        }
    }


}
