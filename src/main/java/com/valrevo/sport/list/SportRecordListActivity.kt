/*
 * Shows a list of sport records mixed with String group headers, with totals for the chosen week,
 * month or year above it. initView sets up the click handlers, the pull-to-refresh and load-more
 * callbacks, and observers on the view model's list, refresh-state and summary LiveData. It then
 * calls loadData and selects the week range. Picking a range in the popup updates timeSelectType,
 * the label text and the view model's time type together.
 */
package com.valrevo.sport.list

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.databinding.ActivitySportRecordListBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.livedata.StatusEvent
import com.valrevo.sport.bean.SportSummaryBean
import com.valrevo.sport.list.viewbinder.SportRecordListGroupViewBinder
import com.valrevo.sport.list.viewbinder.SportRecordListViewBinder
import dagger.hilt.android.AndroidEntryPoint
import ext.setOnClick
import ext.setVisible
import listener.ItemClickListener
import popup.StatisticsPopWindow
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
@Route(path = "/sportrecord/list/activity")
class SportRecordListActivity : BaseActivity<SportRecordListViewModel, ActivitySportRecordListBinding>() {

    /**
     * Assigned only inside showStatisticsPopWindow, which the time-select click calls before show,
     * so it is never read uninitialised.
     */
    private lateinit var statisticsPopWindow: StatisticsPopWindow

    // 0 = week, 1 = month, 2 = year
    private var timeSelectType = 0
    /**
     * Its items hold both DBSportRecordBean rows and String headers, so each type needs a binder
     * registered below.
     */
    private val adapter = MultiTypeAdapter()

    fun isLazyLoad(): Boolean {
        return true
    }

    override fun createViewBinding(): ActivitySportRecordListBinding {
        return ActivitySportRecordListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.backImg.setOnClick {
            finish()
        }
        // Each click builds a new popup seeded with the current timeSelectType, then anchors it to
        // the label.
        viewBinding.timeSelectTxt.setOnClick {
            showStatisticsPopWindow()
            statisticsPopWindow.show(viewBinding.timeSelectTxt)
        }

        val sportRecordListViewBinder = SportRecordListViewBinder().apply {
            setOnItemClickListener(object : ItemClickListener<DBSportRecordBean> {
                override fun onItemClick(model: DBSportRecordBean) {
                    // Falls back to true when the view model or its user model is null, and writes
                    // the flag back onto the clicked row.
                    val queryDetail = viewModel?.userModel()?.isQueryDetail
                    model.isQueryDetail = queryDetail ?: true
                    // Only a fresh bean carrying id, type and the detail flag is passed as the
                    // parcelable, not the full row.
                    DBSportRecordBean(model.id).apply {
                        type = model.type
                        isQueryDetail = model.isQueryDetail
                        ARouter.getInstance()
                            .build("/sport_record_detail/activity")
                            .withInt("sport_type", model.type)
                            .withParcelable("sport_record", this)
                            .navigation(this@SportRecordListActivity)
                    }
                }
            })
        }
        val sportGroupViewBinder = SportRecordListGroupViewBinder()

        // MultiType picks a binder by the item's class: records go to the record binder, Strings
        // to the group header binder.
        adapter.register(DBSportRecordBean::class.java, sportRecordListViewBinder)
        adapter.register(String::class.java, sportGroupViewBinder)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this@SportRecordListActivity)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.refreshLayout.setOnLoadMoreListener { onLoadMore() }
        viewBinding.refreshLayout.setOnRefreshListener { onRefresh() }

        // Retry runs both the initial load and a refresh.
        viewBinding.reloadLayout.btnReload.setOnClick {
            viewModel?.loadData()
            viewModel?.refresh()
        }
        observeStatus(object : StatusEvent.Observer {
            override fun onChanged(status: Int) {
                // Only status 1 hides the reload layout; every other value shows it.
                if (1 == status) {
                    viewBinding.reloadLayout.root.setVisible(false)
                } else {
                    viewBinding.reloadLayout.root.setVisible(true)
                }
            }
        })

        viewModel?.listData()?.observe(this@SportRecordListActivity) {
            onListLoaded(it)
        }

        viewModel?.refreshState()?.observe(this@SportRecordListActivity) {
            onRefreshStateChanged(it)
        }


        viewModel?.summaryData()?.observe(this@SportRecordListActivity) {
            updateSummary(it)
        }
        // Week is requested here to match the default timeSelectType of 0.
        viewModel?.loadData()
        viewModel?.setTimeType("week")
    }

    private fun SportRecordListActivity.onRefreshStateChanged(it: Boolean) {
        // The refresh-state value turns load-more on or off directly.
        viewBinding.refreshLayout.setEnableLoadMore(it)
    }

    private fun SportRecordListActivity.updateSummary(it: SportSummaryBean) {
        viewBinding.totalTimesTxt.text = "${it.total}${getString(R.string.times)}"
        // total_duration is divided by 60 before the minute label is appended.
        viewBinding.totalDurationTxt.text = "${it.total_duration / 60}${getString(R.string.minute)}"
        viewBinding.totalCalorieTxt.text = "${it.total_calories}${getString(R.string.sport_calorie_unit)}"
    }

    private fun SportRecordListActivity.onListLoaded(it: List<Any>) {
        // Whichever gesture is in progress is finished here, so the spinner stops whether the data
        // came from a refresh or a load-more.
        if (viewBinding.refreshLayout.isRefreshing) viewBinding.refreshLayout.finishRefresh()
        if (viewBinding.refreshLayout.isLoading) viewBinding.refreshLayout.finishLoadMore()
        // An empty list shows the no-data layout, and the adapter is still cleared.
        viewBinding.noDataLayout.root.setVisible(it.isEmpty())
        // The whole list is replaced and fully redrawn, not merged with what was shown.
        adapter.items = it
        adapter.notifyDataSetChanged()
    }

    private fun SportRecordListActivity.onRefresh() {
        viewModel?.refresh()
    }

    private fun SportRecordListActivity.onLoadMore() {
        viewModel?.loadMore()
    }

    private fun showStatisticsPopWindow() {
        statisticsPopWindow = StatisticsPopWindow(this@SportRecordListActivity, timeSelectType)
        statisticsPopWindow.setOnTimeSelectListener(object : StatisticsPopWindow.OnTimeSelectListener {
            override fun onTimeSelect(timeType: Int) {
                // Only 0, 1 and 2 are handled; any other value leaves the selection, label and
                // time type unchanged.
                when (timeType) {
                    0 -> {
                        timeSelectType = 0
                        viewBinding.timeSelectTxt.text = getString(R.string.sport_record_current_week)
                        viewModel?.setTimeType("week")
                    }

                    1 -> {
                        timeSelectType = 1
                        viewBinding.timeSelectTxt.text = getString(R.string.sport_record_current_month)
                        viewModel?.setTimeType("month")
                    }

                    2 -> {
                        timeSelectType = 2
                        viewBinding.timeSelectTxt.text = getString(R.string.sport_record_current_year)
                        viewModel?.setTimeType("year")
                    }
                }
            }
        })
    }

    /**
     * Left empty; all setup and the first load happen in initView.
     */
    override fun initData(savedInstanceState: Bundle?) {}
}
