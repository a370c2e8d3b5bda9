/*
 * Binds CurrentDevice entries to list rows showing a name, a text, an icon and an unbind action.
 * onCreateViewHolder passes the current onItemClickListener into each holder, and the holder's
 * init wires the action's click to it. onBindViewHolder stores the item in the holder before
 * filling the views. operationEnabled is read on every bind.
 */
package com.valrevo.device.manage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.deepblu.deeprio.R
import com.drakeet.multitype.ItemViewBinder
import com.valrevo.databinding.ActivityDeviceManageItemBinding
import com.valrevo.device.bean.CurrentDevice

import ext.loadImage
import ext.setOnClick
import ext.setVisible

import listener.ItemClickListener

class CurrentDeviceViewBinder : ItemViewBinder<CurrentDevice, CurrentDeviceViewBinder.ViewHolder>() {

    /**
     * Read only when a holder is created, so it must be set before the list creates its rows.
     */
    var onItemClickListener: ItemClickListener<CurrentDevice>? = null
    /**
     * Changing it takes effect only for rows bound afterwards.
     */
    var operationEnabled: Boolean = false

    override fun onBindViewHolder(holder: ViewHolder, item: CurrentDevice) {
        // Set before binding so the click handler from init reports the item this recycled holder
        // now shows.
        holder.device = item
        holder.bindDeviceInfo(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ActivityDeviceManageItemBinding.inflate(inflater, parent, false), onItemClickListener)
    }

    inner class ViewHolder(val binding: ActivityDeviceManageItemBinding, listener: ItemClickListener<CurrentDevice>?) : RecyclerView.ViewHolder(binding.root) {

        var device: CurrentDevice? = null

        init {

            binding.tvOperation.setOnClick {
                // device is null until the first bind, so a click before then does nothing.
                device?.let {
                    listener?.onItemClick(it)
                }
            }
        }

        fun bindDeviceInfo(model: CurrentDevice) {
            binding.tvName.text = model.name
            binding.tvShowText.text = model.showText
            binding.tvOperation.text = binding.root.context.getString(R.string.device_unbind)
            binding.tvOperation.setVisible(operationEnabled)

            // The emptiness check makes the !! below safe from null; a null or empty URL shows the
            // bundled default icon.
            if (!model.imgUrl.isNullOrEmpty()) {
                binding.ivIcon.loadImage(model.imgUrl!!)
            } else {
                binding.ivIcon.setImageResource(R.drawable.default_bind_device_list_icon)
            }
        }
    }
}
