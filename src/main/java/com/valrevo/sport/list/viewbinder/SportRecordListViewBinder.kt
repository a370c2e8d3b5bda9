/*
 * Binds one DBSportRecordBean into the item_sport_record row. The binder passes its click listener
 * to each ViewHolder. The holder looks up its four TextViews once, when it is created, and refills
 * them on every bind.
 */
package com.valrevo.sport.list.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.deepblu.deeprio.R
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import helper.SportTypeHelper
import listener.ItemClickListener
import units.DistanceUnits
import user.session.UserSession
import util.GsonUtils2

/**
 * A record row: its sport, start, minutes and distance (km or miles, as the user's unit).
 */
class SportRecordListViewBinder : BaseItemViewBinder<DBSportRecordBean, SportRecordListViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.item_sport_record, parent, false), mItemClickListener)

    class ViewHolder(itemView: View, listener: ItemClickListener<DBSportRecordBean>?) :
        BaseItemViewBinder.BaseViewHolder<DBSportRecordBean>(itemView, listener) {
        private val type: TextView = itemView.findViewById(R.id.type_text)
        private val time: TextView = itemView.findViewById(R.id.time_text)
        private val duration: TextView = itemView.findViewById(R.id.duration_text)
        private val distance: TextView = itemView.findViewById(R.id.distance_text)

        override fun bindData(model: DBSportRecordBean) {
            val context = itemView.context
            type.text = SportTypeHelper.getSportTypeName(context, model.type)
            time.text = model.formatMMddHHmm()
            // duration is in seconds and is cut to whole minutes, so 150 s shows 2 followed by the
            // minute string.
            duration.text = "${model.duration / 60}${context.getString(R.string.minute)}"
            // Unit 0 means kilometres and any other value miles. Without a login result, the
            // default unit is used.
            val unit = UserSession.loginResult?.unit ?: GsonUtils2.defaultUnit
            // convertDistance gets the same unit code. String.format without a locale writes the
            // two decimals in the default locale.
            distance.text = String.format("%.2f", DistanceUnits.convertDistance(model.distance, unit)) +
                context.getString(if (unit == 0) R.string.sport_km else R.string.sport_mile)
        }
    }
}
