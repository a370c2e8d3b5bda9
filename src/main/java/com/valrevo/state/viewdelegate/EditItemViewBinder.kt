/*
 * Binds StateEditItem rows. onCreateViewHolder inflates the edit row layout without attaching it
 * to the parent. It then wraps the binding in a ViewHolder that receives the base binder's item
 * click listener, which BaseViewHolder takes along with the root view.
 */
package com.valrevo.state.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.FragmentStateItemEditBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.state.bean.StateEditItem
import listener.ItemClickListener

class EditItemViewBinder :
    BaseItemViewBinder<StateEditItem, EditItemViewBinder.ViewHolder>() {

    class ViewHolder(
        viewBinding: FragmentStateItemEditBinding,
        itemClickListener: ItemClickListener<StateEditItem>?
    ) : BaseViewHolder<StateEditItem>(viewBinding.root, itemClickListener) {
        override fun bindData( model: StateEditItem) {

        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = FragmentStateItemEditBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }
}
