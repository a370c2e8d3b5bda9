/*
 * Binds one sport record into a list row: the sport name from its type, a MMddHHmm-formatted time,
 * duration in minutes, and either distance or calories in one shared text view. The binder hands
 * its item click listener to each view holder when it creates it. ViewHolder is an inner class, so
 * it can read the binder's adapterItems to tell whether it is the last row. Distance is converted
 * to the logged-in user's unit, or to the default unit when there is no login result.
 */
package com.valrevo.state.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.deepblu.deeprio.R
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.databinding.FragmentStateItemSportrecordDetailBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import ext.StringFormatUtils
import ext.setVisible
import format.NumberFormatUtils
import listener.ItemClickListener
import module.UnitConversions
import helper.SportTypeHelper
import user.session.UserSession
import util.GsonUtils2

class SportRecordItemDetailViewBinder :
    BaseItemViewBinder<DBSportRecordBean, SportRecordItemDetailViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The view is inflated with attachToRoot false, because the list attaches the row view
        // itself.
        val binding =
            FragmentStateItemSportrecordDetailBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    inner class ViewHolder constructor(
        val binding: FragmentStateItemSportrecordDetailBinding, listener: ItemClickListener<DBSportRecordBean>?
    ) : BaseViewHolder<DBSportRecordBean>(binding.root, listener) {

        override fun bindData(model: DBSportRecordBean) {
            binding.tvSportType.text = SportTypeHelper.getSportTypeName(itemView.context, model.type)
            binding.tvTypeTime.text = model.formatMMddHHmm()
            binding.tvSportDur.text =
                (model.duration / 60).toString() + itemView.context.getString(R.string.minute)
            // These types always show distance. Type 49 shows distance only when it is above zero
            // and calories otherwise. Every other type shows calories.
            when (model.type) {
                1, 2, 4, 5, 52, 54, 1004, 1006, 2007, 1001, 1002, 2000, 2001 ->
                    showDistance(model.distance)

                48, 50 ->
                    showDistance(model.distance)

                49 -> {
                    if (model.distance > 0)
                        showDistance(model.distance)
                    else
                        showCalories(model.calories)
                }

                else -> showCalories(model.calories)
            }
            // The divider is hidden under the last row only.
            binding.bottomDivider.setVisible(adapterPosition != adapterItems.lastIndex)
        }

        private fun showDistance(distance: Long) {
            // With no login result, the conversion uses the default unit, as the label does.
            val unit = UserSession.loginResult?.unit ?: GsonUtils2.defaultUnit
            val distanceResult = UnitConversions.convertDistance(distance, unit)
            // The converted distance is formatted with two decimals and the unit label is appended
            // with no space, so unit 0 gets the kilometre label and any other unit value gets the
            // mile label.
            val distanceText = StringFormatUtils.format("%.2f", distanceResult) +
                    if (UserSession.loginResult?.unit ?: GsonUtils2.defaultUnit == 0)
                        itemView.context.getString(R.string.sport_km)
                    else
                        itemView.context.getString(R.string.sport_mile)
            binding.tvSportDistance.text = distanceText
        }

        /**
         * Calories go into the same text view as distance, followed by the kcal label.
         */
        private fun showCalories(calories: Float) {
            val caloriesText = itemView.context.getString(R.string.kcalorie)
            // The formatted calories are joined to the label with no separator.
            binding.tvSportDistance.text = NumberFormatUtils.formatFloat(calories) + caloriesText
        }
    }
}
