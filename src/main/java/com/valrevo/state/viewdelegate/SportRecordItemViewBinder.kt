/*
 * Binds a SportRecordItem row: a null or empty recordList shows the no-data text, otherwise a
 * nested RecyclerView gets one row per DBSportRecordBean. Callers hand in two lambdas through the
 * setters, and the view holder reads them only when a tap happens, so lambdas set after holders
 * exist still take effect. A tap on a nested record goes from the detail binder's
 * ItemClickListener to the record lambda, and a tap on the history text goes to the other lambda.
 */
package com.valrevo.state.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.databinding.FragmentStateItemSportrecordBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.state.bean.SportRecordItem
import ext.setOnClick
import ext.setVisible
import listener.ItemClickListener

class SportRecordItemViewBinder : BaseItemViewBinder<SportRecordItem, SportRecordItemViewBinder.ViewHolder>() {

    private var recordClickListener: ((DBSportRecordBean) -> Unit)? = null
    private var emptyClickListener: (() -> Unit)? = null
    /**
     * One adapter owned by the binder; because ViewHolder is an inner class, every holder this
     * binder creates reads and reassigns this same instance.
     */
    private val recordAdapter = MultiTypeAdapter()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = FragmentStateItemSportrecordBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    fun setOnRecordClickListener(listener: (DBSportRecordBean) -> Unit) {
        recordClickListener = listener
    }

    fun setOnHistoryClickListener(listener: () -> Unit) {
        emptyClickListener = listener
    }

    inner class ViewHolder(
            val binding: FragmentStateItemSportrecordBinding,
            listener: ItemClickListener<SportRecordItem>?,
    ) : BaseViewHolder<SportRecordItem>(binding.root, listener) {

        /**
         * Attached once per holder; the lambda is looked up on each tap, so while it is null the
         * tap does nothing.
         */
        init {
            binding.tvHistorySportRecord.setOnClick {
                emptyClickListener?.invoke()
            }
        }

        override fun bindData(model: SportRecordItem) {
            val recordList = model.recordList
            // The isNullOrEmpty check sends null lists to the empty branch, which is why the !!
            // further down cannot fail.
            if (recordList.isNullOrEmpty()) {
                showEmptyState(true)
            } else {
                showEmptyState(false)
                val detailViewBinder = SportRecordItemDetailViewBinder().apply {
                    setOnItemClickListener(object : ItemClickListener<DBSportRecordBean> {
                        override fun onItemClick(bean: DBSportRecordBean) {
                            recordClickListener?.invoke(bean)
                        }
                    })
                }
                recordAdapter.register(DBSportRecordBean::class.java, detailViewBinder)
                binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context)
                recordAdapter.items = model.recordList!!
                binding.recyclerView.adapter = recordAdapter
            }
        }

        /**
         * Keeps the list and the no-data text mutually exclusive; only one of the two is visible
         * after each bind.
         */
        private fun showEmptyState(show: Boolean) {
            binding.recyclerView.setVisible(!show)
            binding.tvNodata.setVisible(show)
        }

    }
}
