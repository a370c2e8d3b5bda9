/*
 * Binds a ValbeTorState into a row with a full-width background picture and either the state text
 * or a no-data label. bindData asks getImageSize for a target size, then has Glide decode the
 * background at that size in RGB_565 and set it as the layout background once it is ready. The
 * text views are switched on their own, depending on whether the state is present. getImageSize
 * reads only the bitmap's bounds so the loaded picture keeps the resource's aspect ratio.
 */
package com.valrevo.state.viewdelegate

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.deepblu.deeprio.R
import com.valrevo.databinding.FragmentStateItemJallaRioBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.state.bean.ValbeTorState
import util.ScreenUtil
import ext.gone
import ext.visible
import listener.ItemClickListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 女性健康适配器的ViewBinder
 */
class ValbeTorStateViewBinder: BaseItemViewBinder<ValbeTorState, ValbeTorStateViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = FragmentStateItemJallaRioBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }
    /**
     * This is an inner class, so each holder keeps a reference to its enclosing binder.
     */
    inner class ViewHolder(
        viewBinding: FragmentStateItemJallaRioBinding, itemClickListener: ItemClickListener<ValbeTorState>?
    ) : BaseViewHolder<ValbeTorState>(viewBinding.root, itemClickListener) {
        val binding = viewBinding
        override fun bindData(
            model: ValbeTorState
        ) {
            val pair = getImageSize()
            // Glide.with(view) ties the request to that view's lifecycle. The drawable is applied
            // in onResourceReady, and because onLoadCleared does nothing, a cleared load leaves
            // the last background in place.
            Glide.with(binding.jallaRioLayout)
                .load(R.mipmap.state_woman_health_bg)
                .format(DecodeFormat.PREFER_RGB_565)
                .override(pair.first, pair.second)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable, transition: Transition<in Drawable>?
                    ) {
                        binding.jallaRioLayout.background = (resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}

                })

            // A null or empty state hides the text and shows the no-data label, and the other case
            // does the reverse, so a reused holder never shows both.
            if (model.state.isNullOrEmpty()) {
                binding.jallaRioTxt.gone()
                binding.noDataTxt.visible()
            } else {
                binding.jallaRioTxt.text = model.state
                binding.jallaRioTxt.visible()
                binding.noDataTxt.gone()
            }
        }

        /**
         * Width is the screen width minus twice dp_13. Height keeps the image's aspect ratio, read
         * with inJustDecodeBounds so that no pixels are decoded. For example, on a 1080 px screen
         * with dp_13 at 40 px the width is 1000. A 750×300 image gives a ratio of 2.5 and a height
         * of 400.
         */
        fun getImageSize(): Pair<Int, Int> {
            val resources = itemView.context.resources
            val padding = resources.getDimensionPixelSize(R.dimen.dp_13) * 2
            val width = ScreenUtil.getScreenWidth(itemView.context) - padding
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeResource(resources, R.mipmap.state_woman_health_bg, options)
            val aspectRatio = options.outWidth.toFloat() / options.outHeight
            val height = (width / aspectRatio).toInt()
            options.inJustDecodeBounds = false
            return Pair(width, height)
        }
    }
}
