/*
 * Binds one DBStepsBean into a list row that shows steps, calories, exercise duration and standing
 * count, each against a goal taken from UserSession.loginResult. Each goal has a default for when
 * there is no login result or the field is null. The binder inflates the view binding and hands
 * it, together with the click listener, to ViewHolder. bindData then fills the count and goal
 * texts and turns each value into a percentage capped at 100 for two double-ring bars: steps
 * (inner) and calories (outer) on one, standing (inner) and duration (outer) on the other. The
 * whole duration/standing half is shown or hidden by a device feature check.
 */
package com.valrevo.state.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.deepblu.deeprio.R
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.databinding.FragmentStateItemStepsV2Binding
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import user.session.UserSession
import ext.setVisible
import listener.ItemClickListener

/**
 * 步数适配器的ViewBinder
 */
class StepsItemViewBinderV2 : BaseItemViewBinder<DBStepsBean, StepsItemViewBinderV2.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = FragmentStateItemStepsV2Binding.inflate(inflater, parent, false)
        // mItemClickListener is passed at creation, so each holder keeps the listener that was set
        // when it was made.
        return ViewHolder(binding, mItemClickListener)
    }

    class ViewHolder(
        viewBinding: FragmentStateItemStepsV2Binding,
        itemClickListener: ItemClickListener<DBStepsBean>?
    ) : BaseViewHolder<DBStepsBean>(viewBinding.root, itemClickListener) {
        val binding: FragmentStateItemStepsV2Binding = viewBinding
        override fun bindData(model: DBStepsBean) {
            //设置目标值
            val loginResult = UserSession.loginResult
            // The goal falls back to 8000 both when there is no login result and when steps_goal
            // is null.
            val stepTarget = loginResult?.steps_goal ?: 8000L

            // The goal is formatted through step_total_num and prefixed with "/", so it reads as
            // the denominator beside the count.
            binding.stepsTargetTxt.setText(
                "/" + String.format(
                    itemView.resources.getString(R.string.step_total_num),
                    UserSession.loginResult?.steps_goal ?: 8000L
                )
            )
            binding.stepsNumTxt.setText(model.step.toString())
            // The percentage uses integer division. For example, 6500 steps against 8000 gives
            // 650000 / 8000 = 81, while 12000 steps gives 150, which is capped to 100 so the ring
            // never overfills.
            val percentSteps = model.step.times(100).div(stepTarget).coerceAtMost(100)
            binding.stepCalorieCircleBar.setInCircleBarProgress(percentSteps)

            //设置卡路里圆环进度
            val caloryTarget = UserSession.loginResult?.calories ?: 2000
            binding.calorieTargetTxt.setText(
                "/" + String.format(
                    itemView.resources.getString(R.string.calorie_count),
                    caloryTarget
                )
            )
            binding.calorieNumTxt.setText(model.cal.toString())
            val percentCalory =
                model.cal.times(100).div(caloryTarget).coerceAtMost(100)
            binding.stepCalorieCircleBar.setOutCircleBarProgress(percentCalory)

            //设置运动时长圆环进度
            val sportDuration = UserSession.loginResult?.sportsTimes ?: 30
            binding.sportDurationTargetTxt.setText("/$sportDuration ${itemView.resources.getString(R.string.minute)}")
            binding.sportDurationTxt.setText(model.duration.toString())
            val percentDuration =
                model.duration.times(100).div(sportDuration).coerceAtMost(100)
            binding.durationStandNumCircleBar.setOutCircleBarProgress(percentDuration)

            //设置站立圆环进度
            val standing = UserSession.loginResult?.standNum ?: 8
            binding.standNumTargetTxt.setText("/$standing${itemView.resources.getString(R.string.times)}")
            binding.standNumTxt.setText(model.standNum.toString())
            val percentStanding = model.standNum.times(100).div(standing).coerceAtMost(100)
            binding.durationStandNumCircleBar.setInCircleBarProgress(percentStanding.toLong())
            // Visibility is decided again on every bind, so a recycled holder picks up the current
            // result of the feature 11 check.
            setStandNumVisibility(
                DeviceManager.getInstance(binding.standNumImg.context).isFeatureSupported(11)
            )
        }

        /**
         * Passes the same flag to all nine views of the duration and standing group, including
         * their shared ring. When the flag is false, only steps and calories stay in play.
         */
        fun setStandNumVisibility(visible: Boolean) {
            binding.standNumTxt.setVisible(visible)
            binding.standNumTipTxt.setVisible(visible)
            binding.standNumTargetTxt.setVisible(visible)
            binding.standNumImg.setVisible(visible)
            binding.sportDurationTxt.setVisible(visible)
            binding.sportDurationTipTxt.setVisible(visible)
            binding.sportDurationTargetTxt.setVisible(visible)
            binding.sportDurationImg.setVisible(visible)
            binding.durationStandNumCircleBar.setVisible(visible)
        }
    }
}
