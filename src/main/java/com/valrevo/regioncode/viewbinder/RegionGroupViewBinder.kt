/*
 * Draws the letter headers that RegionCodeViewModel puts between region groups. The root of
 * item_region_group is cast to a TextView and given the RegionData letter, so that root must be a
 * TextView.
 */
package com.valrevo.regioncode.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.regioncode.bean.RegionData

/** The header of a group of regions: their first letter. */
class RegionGroupViewBinder : BaseItemViewBinder<RegionData, RegionGroupViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.item_region_group, parent, false) as TextView)

    /**
     * Headers get no click listener, so only region rows answer taps.
     */
    class ViewHolder(private val view: TextView) : BaseViewHolder<RegionData>(view, null) {
        override fun bindData(model: RegionData) {
            view.text = model.letter
        }
    }
}
