/*
 * Renders each device as a list row whose action button reports that row's device to a click
 * listener. onCreateViewHolder hands each new holder the listener set at that moment, and
 * onBindViewHolder records the row's device in the holder before filling in its name, MAC, action
 * label and icon. Call setOnItemClickListener before rows are created.
 */
package com.valrevo.device.manage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.deepblu.deeprio.R
import com.drakeet.multitype.ItemViewBinder
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.databinding.ActivityDeviceManageItemBinding
import ext.loadImage
import ext.setOnClick
import listener.ItemClickListener

class ManageViewBinder : ItemViewBinder<DBDeviceBean, ManageViewBinder.ViewHolder>() {

    /**
     * Read during each bind, so a change relabels only rows bound afterwards.
     */
    var unbindMode: Boolean = false
    private var itemClickListener: ItemClickListener<DBDeviceBean>? = null

    /**
     * 设备列表项
     */
    inner class ViewHolder(
        private val binding: ActivityDeviceManageItemBinding,
        listener: ItemClickListener<DBDeviceBean>?
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Stays null until the first bind, so a click before then does nothing.
         */
        private var device: DBDeviceBean? = null

        init {
            binding.tvOperation.setOnClick {
                listener?.let {
                    device?.let { it1 -> it.onItemClick(it1) }
                }
            }
        }

        /**
         * 设置当前设备
         */
        fun setDevice(device: DBDeviceBean) {
            this.device = device
        }

        /**
         * 绑定数据
         */
        fun bindData(model: DBDeviceBean) {
            binding.tvName.text = model.name
            binding.tvMac.text = model.mac
            val operationStr = binding.root.context.getString(
                if (unbindMode) R.string.device_unbind else R.string.bind_search_connect
            )
            binding.tvOperation.text = operationStr

            val url = model.imgUrl
            // A null or empty URL shows the bundled default icon.
            if (!url.isNullOrEmpty() && url.isNotEmpty()) {
                binding.ivIcon.loadImage(url)
            } else {
                binding.ivIcon.setImageResource(R.drawable.default_bind_device_list_icon)
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, item: DBDeviceBean) {
        // Storing the item first makes a recycled row's click report its current device.
        holder.setDevice(item)
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ActivityDeviceManageItemBinding.inflate(inflater, parent, false)
        // The holder keeps this listener, so a later setOnItemClickListener call does not reach
        // it.
        return ViewHolder(binding, itemClickListener)
    }

    /**
     * 设置点击监听
     */
    fun setOnItemClickListener(listener: ItemClickListener<DBDeviceBean>?) {
        this.itemClickListener = listener
    }
}
