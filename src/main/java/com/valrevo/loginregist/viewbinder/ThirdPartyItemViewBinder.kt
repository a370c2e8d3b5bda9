/*
 * Shows a ThirdPartyItem as a clickable icon in a multitype list. onCreateViewHolder inflates the
 * item layout and hands the binder's mItemClickListener to each new holder. bindData sets the
 * icon, and a tap on the icon reports the holder's current model to that listener.
 */
package com.valrevo.loginregist.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ViewdelegateThirdpartyItemBinding
import com.valrevo.loginregist.bean.ThirdPartyItem
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import ext.setOnClick
import listener.ItemClickListener

/**
 * Description: <Third party account login delegate><br>
 */

class ThirdPartyItemViewBinder : BaseItemViewBinder<ThirdPartyItem, ThirdPartyItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewdelegateThirdpartyItemBinding.inflate(inflater, parent, false)
        // The holder keeps the listener it receives here. If mItemClickListener is changed after a
        // holder is created, that holder still calls the old listener.
        return ViewHolder(binding, mItemClickListener)
    }

    class ViewHolder(
        @JvmField val viewBinding: ViewdelegateThirdpartyItemBinding,
        itemClickListener: ItemClickListener<ThirdPartyItem>?
    ) : BaseViewHolder<ThirdPartyItem>(viewBinding.root, null) {
        init {
            // A tap does nothing while no model is bound or when no listener was passed in.
            viewBinding.ivIco.setOnClick { model?.let { itemClickListener?.onItemClick(it) } }
        }

        override fun bindData(model: ThirdPartyItem) {
            viewBinding.ivIco.setImageResource(model.ico)
        }
    }
}
