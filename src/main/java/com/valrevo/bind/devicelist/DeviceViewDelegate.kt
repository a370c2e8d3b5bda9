/*
 * Renders one device row per DeviceEntity in the device list, showing its image, name and address.
 * Each holder receives the binder's click listener when it is created, so the listener must be set
 * before any rows are built; DeviceListActivity does this before registering the binder.
 */
package com.valrevo.bind.devicelist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityBindDeviceListItemBinding
import com.valrevo.device.bean.DeviceEntity
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import listener.ItemClickListener
import ext.loadImage

class DeviceViewDelegate : BaseItemViewBinder<DeviceEntity, DeviceViewDelegate.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ActivityBindDeviceListItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    inner class ViewHolder(viewBinding: ActivityBindDeviceListItemBinding, itemClickListener: ItemClickListener<DeviceEntity>?) :
        BaseViewHolder<DeviceEntity>(viewBinding.root, itemClickListener) {

        val binding = viewBinding

        override fun bindData(model: DeviceEntity) {
            val coverUrl = model.imgUrl
            when {
                // An empty or null imgUrl falls back to the default icon. The image is set on
                // every bind, so a recycled holder never keeps a previous row's picture.
                coverUrl?.isNotEmpty() == true -> binding.ivIcon.loadImage(coverUrl)
                else -> binding.ivIcon.setImageResource(R.drawable.default_bind_device_list_icon)
            }
            binding.tvName.text = model.name
            binding.tvAddress.text = model.address
        }
    }
}
