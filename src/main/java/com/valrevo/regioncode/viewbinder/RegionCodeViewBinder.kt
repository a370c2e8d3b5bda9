/*
 * Builds and fills the region rows of the picker's list. Each holder is made with the binder's
 * click listener and its showCode flag, and bindData sets the row's texts from the RegionHost it
 * is given.
 */
package com.valrevo.regioncode.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ItemRegionCodeBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.regioncode.v2.RegionHost
import ext.setVisible
import listener.ItemClickListener
import util.GsonUtils2

/** A region row: its name in the app's language, and its dialling code where showCode is set. */
class RegionCodeViewBinder(private val showCode: Boolean) : BaseItemViewBinder<RegionHost, RegionCodeViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(ItemRegionCodeBinding.inflate(inflater, parent, false), mItemClickListener, showCode)

    class ViewHolder(private val binding: ItemRegionCodeBinding, listener: ItemClickListener<RegionHost>?, private val showCode: Boolean) :
        BaseViewHolder<RegionHost>(binding.root, listener) {
        override fun bindData(model: RegionHost) {
            // The name follows the app's language, the Chinese name or the English one, as
            // RegionCodeViewModel sorts by.
            binding.tvCountry.text = if (GsonUtils2.isChinese()) model.name else model.englishName
            binding.tvCountryCode.text = "+${model.code}"
            // The code text is filled either way, and showCode, fixed for each binder, only
            // decides whether it is visible.
            binding.tvCountryCode.setVisible(showCode)
        }
    }
}
