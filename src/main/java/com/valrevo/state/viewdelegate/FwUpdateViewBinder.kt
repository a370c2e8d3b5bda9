/*
 * Shows an OtaInfo row with an update button. The holder is an inner class, so its click handler
 * can read the binder's updateListener. setOnUpdateListener stores that callback on the binder,
 * and every holder the binder creates shares it.
 */
package com.valrevo.state.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.FragmentStateItemFwupdateBinding
import com.valrevo.device.bean.OtaInfo
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import ext.setOnClick
import listener.ItemClickListener

class FwUpdateViewBinder :
    BaseItemViewBinder<OtaInfo, FwUpdateViewBinder.ViewHolder>() {

    inner class ViewHolder(
        val viewBinding: FragmentStateItemFwupdateBinding,
        itemClickListener: ItemClickListener<OtaInfo>?
    ) : BaseViewHolder<OtaInfo>(viewBinding.root, itemClickListener) {
        init {
            // The listener is read when the click happens, so a listener set after holders exist
            // still takes effect. If model is null, or no listener is set, the click does nothing.
            viewBinding.update.setOnClick {
                model?.let { updateListener?.invoke(it) }
            }
        }

        override fun bindData(model: OtaInfo) {

        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = FragmentStateItemFwupdateBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    fun setOnUpdateListener(listener: (OtaInfo) -> Unit) {
        updateListener = listener
    }

    private var updateListener:((OtaInfo) -> Unit)?=null
}
