/*
 * Binds feedback image entries in a multi-type list. An entry whose isAdd() is true shows a plus
 * drawable and no delete icon; any other entry loads its url into the image and shows the delete
 * icon. Row taps go to the base binder's item listener, and delete taps go to a separate listener
 * held by this binder.
 */
package com.valrevo.appset

import android.view.LayoutInflater
import android.view.ViewGroup
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityFeedbackImageItemBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import action.UrlAction
import ext.loadImage
import ext.setOnClick
import ext.setVisible
import listener.ItemClickListener

class FeedbackImageViewBinder : BaseItemViewBinder<UrlAction, FeedbackImageViewBinder.ViewHolder>() {

    private var onItemDeleteListener: ItemClickListener<UrlAction>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ActivityFeedbackImageItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    /**
     * 设置删除点击事件回调
     */
    fun setOnItemDeleteListener(listener: ItemClickListener<UrlAction>?) {
        onItemDeleteListener = listener
    }

    inner class ViewHolder(
        private val viewBinding: ActivityFeedbackImageItemBinding,
        itemClickListener: ItemClickListener<UrlAction>?
    ) : BaseViewHolder<UrlAction>(viewBinding.root, itemClickListener) {

        init {
            // The holder is inner, so each click reads the binder's current delete listener. A
            // listener set after holders exist still takes effect, and a null one makes the tap do
            // nothing.
            viewBinding.deleteIcon.setOnClick {
                onItemDeleteListener?.onItemClick(model!!)
            }
        }

        override fun bindData(model: UrlAction) {
            if (model.isAdd()) {
                viewBinding.deleteIcon.setVisible(false)
                viewBinding.image.setImageResource(R.drawable.feedback_plus)
            } else {
                viewBinding.deleteIcon.setVisible(true)
                viewBinding.image.loadImage(model.url)
            }
        }
    }
}
