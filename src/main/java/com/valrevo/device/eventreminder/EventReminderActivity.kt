/*
 * Shows the list of event reminders and sends the user's add, edit and delete actions on to the
 * view model. initView wires the MultiTypeAdapter, one shared row binder, spacing and scroll
 * handling, and observes the view model's events LiveData. Every emission flows through
 * onEventsChanged, which is the only place the adapter's items are replaced. Add and edit both
 * open the same editor route with request code 0, told apart by EVENT_ADD_TYPE. onActivityResult
 * reads the returned extras and calls addEvent when resultCode is 0, otherwise updateEvent.
 */
package com.valrevo.device.eventreminder

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.ActivityDeviceEventReminderListBinding
import com.valrevo.device.eventreminder.bean.EventReminderInfo
import dagger.hilt.android.AndroidEntryPoint
import ext.ViewClickHelper

/**
 * Desc：事件提醒列表
 */
@Route(path = "/device_event_reminder/activity")
@AndroidEntryPoint
open class EventReminderActivity : Hilt_EventReminderActivity<EventReminderViewModel, ActivityDeviceEventReminderListBinding>() {

    /**
     * Holds the current reminder rows; its items list is swapped wholesale on each events update,
     * never edited in place.
     */
    private val adapter = MultiTypeAdapter()

    /**
     * An empty list shows the empty view and hides the add icon, and so does a list of 10 or more:
     * 3 items show the icon, 10 hide it. The whole list then redraws with notifyDataSetChanged.
     */
    private fun onEventsChanged(eventReminderList: List<EventReminderInfo>) {
        //空数据View显示处理
        ViewClickHelper.setVisible(viewBinding.llEmpty, eventReminderList.isEmpty())
        //列表为空或达到10条记录时，不再展示添加按钮
        viewBinding.toolbar.setToolbarRightIcon(R.drawable.ic_add)
        // tvToolbarRight is nullable; when it is null the icon's visibility is left untouched.
        viewBinding.toolbar.tvToolbarRight?.let { tvView ->
            ViewClickHelper.setVisible(tvView, !eventReminderList.isEmpty() && eventReminderList.size < 10)
        }
        adapter.items = eventReminderList
        adapter.notifyDataSetChanged()
    }

    private fun onBackClick(v: View) {
        finish()
    }

    /**
     * Opens the editor in add mode with request code 0, so its result comes back to
     * onActivityResult.
     */
    private fun onAddClick(v: View) {
        ARouter.getInstance().build("/device_add_event_reminder/activity")
            .withBoolean("EVENT_ADD_TYPE", true)
            .navigation(this, 0)
    }

    override fun initData(bundle: Bundle?) {
        viewModel?.loadEvents()
    }

    override fun inflateBinding(): ActivityDeviceEventReminderListBinding =
        ActivityDeviceEventReminderListBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.toolbar.setBackAction { v -> onBackClick(v) }
        viewBinding.toolbar.setRigthAction { v -> onAddClick(v) }
        //添加按钮
        ViewClickHelper.setOnClick(viewBinding.tvAddEventReminder) {
            ARouter.getInstance().build("/device_add_event_reminder/activity")
                .withBoolean("EVENT_ADD_TYPE", true)
                .navigation(this, 0)
        }

        // This single binder instance receives the click listeners, the scroll-close call and the
        // adapter registration, so all of them act on the same rows.
        val binder = EventReminderViewBinder(this)
        // The dp_14 dimension in pixels, truncated to Int.
        val margin = resources.getDimension(R.dimen.dp_14).toInt()
        viewBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every row gets the top margin and only the last row also gets it at the bottom.
                // With 3 items, each row has a gap above it and the third has one below.
                val position = parent.getChildLayoutPosition(view)
                val lastIndex = state.itemCount - 1
                outRect.top = margin
                if (position == lastIndex) {
                    outRect.bottom = margin
                }
            }
        })
        // EVENT_REMINDER_DATA_ID is the bean's index in the view model's list, or 0 when the view
        // model or the list is null.
        binder.setOnItemClickListener { bean ->
            ARouter.getInstance().build("/device_add_event_reminder/activity")
                .withBoolean("EVENT_ADD_TYPE", false)
                .withInt("EVENT_REMINDER_DATA_ID", viewModel?.getEventList()?.indexOf(bean) ?: 0)
                .withString("EVENT_REMINDER_INFO_CONTENT", bean.eventTitle)
                .withString("EVENT_REMINDER_INFO_DATE", bean.eventDate)
                .withString("EVENT_REMINDER_INFO_TIME", bean.eventTime)
                .withInt("EVENT_REMINDER_INFO_REPEAT_TYPE", bean.eventRepeat)
                .navigation(this, 0)
        }
        // Deletion goes through the view model only; the list on screen changes when events emits
        // again.
        binder.setOnDeleteClickListener { bean ->
            viewModel?.deleteEvent(bean)
        }
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When a drag starts, any row already left open is closed.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    //开始滚动 关闭已经打开的列表item
                    binder.closeOpenedItem()
                }
            }
        })
        adapter.register(EventReminderInfo::class.java, binder)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter

        // Tied to this activity's lifecycle, so onEventsChanged runs for emissions only while the
        // activity is active.
        viewModel?.events?.observe(this, ::onEventsChanged)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A resultCode of 0 is handled as a new event; any other code is handled as an edit of an
        // existing one.
        if (resultCode == 0) { //来自新建界面
            val contenStr = data?.getStringExtra("EVENT_REMINDER_INFO_CONTENT")
            val dateStr = data?.getStringExtra("EVENT_REMINDER_INFO_DATE")
            val timeStr = data?.getStringExtra("EVENT_REMINDER_INFO_TIME")
            val repeatInt = data?.getIntExtra("EVENT_REMINDER_INFO_REPEAT_TYPE", 0)
            // getIntExtra never returns null, so repeatInt is null only when data is null; any
            // missing string drops the result.
            if (contenStr == null || dateStr == null || timeStr == null || repeatInt == null) {
                return
            }
            viewModel?.addEvent(
                content = contenStr,
                date = dateStr,
                time = timeStr,
                repeat = repeatInt,
            )
        } else {
            // Falls back to -100 when the extra is absent, and that value is passed to updateEvent
            // unchanged.
            val dataIdInt = data?.getIntExtra("EVENT_REMINDER_DATA_ID", -100)
            val contenStr = data?.getStringExtra("EVENT_REMINDER_INFO_CONTENT")
            val dateStr = data?.getStringExtra("EVENT_REMINDER_INFO_DATE")
            val timeStr = data?.getStringExtra("EVENT_REMINDER_INFO_TIME")
            val repeatInt = data?.getIntExtra("EVENT_REMINDER_INFO_REPEAT_TYPE", 0)
            if (dataIdInt == null || contenStr == null || dateStr == null || timeStr == null || repeatInt == null) {
                return
            }
            viewModel?.updateEvent(
                dataId = dataIdInt,
                content = contenStr,
                date = dateStr,
                time = timeStr,
                repeat = repeatInt,
            )
        }
    }
}
