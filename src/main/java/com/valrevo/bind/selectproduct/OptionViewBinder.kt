package com.valrevo.bind.selectproduct

import android.view.LayoutInflater
import android.view.ViewGroup
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityBindDeviceListItemBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import ext.loadImage
import listener.ItemClickListener

/**
 * A row of the choice lists (product types, series, products): its name, a line under it and its
 * picture, if it has one; a tap goes to the item click listener.
 */
class OptionViewBinder<T>(
    private val name: (T) -> String,
    private val detail: (T) -> String?,
    private val image: (T) -> String? = { null },
) : BaseItemViewBinder<T, OptionViewBinder.ViewHolder<T>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(ActivityBindDeviceListItemBinding.inflate(inflater, parent, false), mItemClickListener, this)

    class ViewHolder<T>(val binding: ActivityBindDeviceListItemBinding, listener: ItemClickListener<T>?, private val binder: OptionViewBinder<T>) :
        BaseViewHolder<T>(binding.root, listener) {

        override fun bindData(model: T) {
            binding.tvName.text = binder.name(model)
            binding.tvAddress.text = binder.detail(model)
            val url = binder.image(model)
            if (url.isNullOrEmpty()) binding.ivIcon.setImageResource(R.drawable.default_bind_device_list_icon) else binding.ivIcon.loadImage(url)
        }
    }
}
