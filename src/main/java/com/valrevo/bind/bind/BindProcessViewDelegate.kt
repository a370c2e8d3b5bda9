/*
 * Shows one row of the binding progress list from an IntPair: the first value picks the step label
 * and the second picks the state icon. The list framework calls onCreateViewHolder to build each
 * holder with the click listener. It then calls bindData for every item shown, which sets the text
 * and icon and either starts or clears a rotation on the icon.
 */
package com.valrevo.bind.bind

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityBindProcessListItemBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import listener.ItemClickListener
import app.bind.device.IntPair

class BindProcessViewDelegate:
    BaseItemViewBinder<IntPair, BindProcessViewDelegate.ViewHolder>() {

    companion object{

        // Indexed by the item's state; state 1 shows the rotating "running" icon
        private val icons = arrayOf(
            R.mipmap.bind_running_icon,
            R.mipmap.bind_running_icon,
            R.mipmap.bind_completed_icon,
            R.mipmap.bind_error_icon,
            R.mipmap.bind_error_icon
        )

        fun getIcons() = icons
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ActivityBindProcessListItemBinding.inflate(inflater,parent,false), mItemClickListener)
    }

    class ViewHolder(private val binding: ActivityBindProcessListItemBinding,
                     itemClickListener: ItemClickListener<IntPair>?
    ): BaseItemViewBinder.BaseViewHolder<IntPair>(binding.root, itemClickListener) {

        /**
         * Loaded once per holder and reused on every bind; the linear interpolator keeps the spin
         * at a constant speed.
         */
        private val rotateAnimation: Animation =
            AnimationUtils.loadAnimation(binding.root.context,R.anim.binding_rotate_anim).apply {
                interpolator = LinearInterpolator()
            }


        override fun bindData(model: IntPair) {
            // Step of the binding process: 4 connect, 5 bind with server, 6 bind with device
            when (model.first) {
                4 -> binding.statusText.setText(R.string.bind_connect0)

                5 -> binding.statusText.setText(R.string.bind_with_server0)

                6 -> binding.statusText.setText(R.string.bind_with_device0)
            }

            // The state is an index into icons and must be 0 to 4, or the lookup throws; for
            // example, state 2 shows the completed icon and states 3 and 4 show the error icon.
            binding.statusIcon.setImageResource(getIcons()[model.second])

            if(model.second == 1) {
                binding.statusIcon.startAnimation(rotateAnimation)
            } else {
                // Holders are reused, so a row that was spinning must stop once its state leaves
                // 1.
                binding.statusIcon.clearAnimation()
            }
        }
    }

}
