/*
 * Shows the view model's quick replies in a RecyclerView and forwards adds and deletes to it. The
 * view model loads the list when it is created, so this screen only observes it. Each add or
 * delete sends the whole list to the watch, and the observer redraws only once the watch has taken
 * it.
 */
package com.valrevo.device.quickreply

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.ActivityDeviceQuickReplyBinding
import com.valrevo.device.quickreply.bean.QuickReply
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick
import ext.setVisible

/** The watch's quick replies: the list, each with delete, and a new one typed in and added. */
@Route(path = "/device/quick/reply/activity")
class QuickReplyActivity : BaseActivity<QuickReplyViewModel, ActivityDeviceQuickReplyBinding>() {
    private val adapter = MultiTypeAdapter()

    override fun createViewBinding() = ActivityDeviceQuickReplyBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Each publish replaces the adapter's whole list and redraws every row; the empty view
        // shows only when there are no replies.
        viewModel?.replies?.observe(this) {
            viewBinding.emptyView.setVisible(it.isEmpty())
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        // The QuickReply binder is registered before the adapter is attached, so items that arrive
        // later already have a view type.
        adapter.register(QuickReply::class.java, ReplyBinder())
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.tvAdd.setOnClick {
            val content = viewBinding.etReply.text.toString().trim()
            // an empty reply is not sent
            if (content.isNotEmpty()) {
                viewModel?.addReply(content)
                // The field is cleared at once, before the watch answers; if the watch refuses,
                // the view model shows an error toast and the list stays as it was.
                viewBinding.etReply.setText("")
            }
        }
    }

    private inner class ReplyBinder : ItemViewDelegate<QuickReply, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_quick_reply, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: QuickReply) {
            holder.itemView.findViewById<TextView>(R.id.tv_content).text = item.msgContent
            // Delete passes the bound item itself; the view model removes it and renumbers the
            // rest from 0.
            holder.itemView.findViewById<View>(R.id.iv_delete).setOnClick { viewModel?.deleteReply(item) }
        }
    }
}
