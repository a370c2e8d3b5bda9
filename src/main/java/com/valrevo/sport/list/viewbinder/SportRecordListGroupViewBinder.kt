/*
 * Binds each String item of the multi-type record list, the month headers, into
 * item_sport_record_group. The click listener is passed from the binder to each holder.
 */
package com.valrevo.sport.list.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import listener.ItemClickListener

/**
 * A group header of the record list (its month).
 */
class SportRecordListGroupViewBinder : BaseItemViewBinder<String, SportRecordListGroupViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.item_sport_record_group, parent, false), mItemClickListener)

    class ViewHolder(itemView: View, listener: ItemClickListener<String>?) : BaseItemViewBinder.BaseViewHolder<String>(itemView, listener) {
        // The layout's root view must be a TextView, because itemView is cast to one.
        override fun bindData(model: String) {
            (itemView as TextView).text = model
        }
    }
}
