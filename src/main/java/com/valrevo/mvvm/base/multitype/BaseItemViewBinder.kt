package com.valrevo.mvvm.base.multitype

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import listener.ItemClickListener

/**
 * A list row type: its holder keeps the row's item (model) and reports taps on the row to the
 * binder's item click listener.
 */
abstract class BaseItemViewBinder<T, VH : BaseItemViewBinder.BaseViewHolder<T>> : ItemViewBinder<T, VH>() {
    var mItemClickListener: ItemClickListener<T>? = null

    fun setOnItemClickListener(listener: ItemClickListener<T>?) {
        mItemClickListener = listener
    }

    override fun onBindViewHolder(holder: VH, item: T) {
        holder.model = item
        holder.bindData(item)
    }

    abstract class BaseViewHolder<T>(itemView: View, itemClickListener: ItemClickListener<T>?) :
        RecyclerView.ViewHolder(itemView) {
        var model: T? = null

        init {
            if (itemClickListener != null) {
                itemView.setOnClickListener { model?.let { itemClickListener.onItemClick(it) } }
            }
        }

        abstract fun bindData(model: T)
    }
}
