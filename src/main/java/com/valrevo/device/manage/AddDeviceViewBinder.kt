/*
 * Supplies the view for AddDevice entries in a multi-type list: each holder inflates its layout
 * and receives the binder's mItemClickListener, which it hands to the base holder along with the
 * root view.
 */
package com.valrevo.device.manage

import android.view.LayoutInflater
import android.view.ViewGroup

import com.valrevo.databinding.ActivityDeviceManageAddDeviceBinding
import com.valrevo.device.bean.AddDevice
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder

import listener.ItemClickListener

class AddDeviceViewBinder : BaseItemViewBinder<AddDevice, AddDeviceViewBinder.ViewHolder>() {

    /**
     * Inflating with attach false leaves adding the view to the RecyclerView; mItemClickListener
     * is read here, so each holder keeps the listener set when it was created.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ActivityDeviceManageAddDeviceBinding.inflate(
                inflater,
                parent,
                false
            ), mItemClickListener
        )
    }

    class ViewHolder(
        binding: ActivityDeviceManageAddDeviceBinding,
        listener: ItemClickListener<AddDevice>?
    ) : BaseViewHolder<AddDevice>(binding.root, listener) {
        override fun bindData(model: AddDevice) {
        }
    }
}
