/*
 * Binds each feedback problem type to a TextView. Its selected state mirrors isSelect, and a tap
 * moves the single selection across the adapter's items.
 */
package com.valrevo.appset

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.deepblu.deeprio.R
import com.valrevo.appset.http.FeedbackStyleEnty
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import listener.ItemClickListener

/** A row of the feedback problem types: a tap makes it the one selected, then tells the listener. */
class SuggestListViewBinder : BaseItemViewBinder<FeedbackStyleEnty, SuggestListViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.activity_feedback_type_item, parent, false) as TextView)

    inner class ViewHolder(private val text: TextView) : BaseViewHolder<FeedbackStyleEnty>(text, null) {
        init {
            text.setOnClickListener {
                // A row tapped before any model is bound ignores the tap.
                val model = model ?: return@setOnClickListener
                // Only the tapped instance (=== identity) becomes selected, and items that are not
                // FeedbackStyleEnty are skipped.
                adapterItems.forEach { (it as? FeedbackStyleEnty)?.isSelect = it === model }
                // The whole list is refreshed so that the previously selected row also redraws.
                adapter.notifyDataSetChanged()
                mItemClickListener?.onItemClick(model)
            }
        }

        override fun bindData(model: FeedbackStyleEnty) {
            text.text = model.typeName
            text.isSelected = model.isSelect
        }
    }
}
