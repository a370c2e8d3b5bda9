/*
 * Loads the server's product series and lists each with its name and product count. A tap opens
 * SelectProductActivity with that series' products as the "products" extra, so that screen skips
 * its own load. Data flows from loadSeries into the series LiveData, then through the observer
 * into the adapter.
 */
package com.valrevo.bind.selectproduct

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.ActivityBindSelectBinding
import com.valrevo.mvvm.base.BaseActivity
import listener.ItemClickListener

/** Choose the series of the watch (the server's); its products are offered next. */
@Route(path = "/bind/series/activity")
class SeriesActivity : BaseActivity<SeriesViewModel, ActivityBindSelectBinding>() {

    /**
     * Shared between initView, which attaches it, and initData, which registers its binder and
     * fills it.
     */
    private val adapter = MultiTypeAdapter()

    override fun createViewBinding() = ActivityBindSelectBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Same row shape as the type picker: the series name, and its product count formatted with
        // bind_product_count.
        val binder = OptionViewBinder<Series>({ it.name }, { getString(R.string.bind_product_count, it.products.size) })
        binder.setOnItemClickListener(object : ItemClickListener<Series> {
            override fun onItemClick(model: Series) {
                ARouter.getInstance().build("/bind/select_product/activity")
                    .withParcelableArrayList("products", ArrayList(model.products)).navigation(this@SeriesActivity)
            }
        })
        // The binder is registered before loadSeries can deliver items.
        adapter.register(Series::class.java, binder)
        // Each list posted replaces every row and redraws the whole list.
        viewModel!!.series.observe(this) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        // Each call starts a new request, and its result reaches the list only through the
        // observer above.
        viewModel!!.loadSeries()
    }

    override fun initView() {
        viewBinding.toolBar.setToolbarTitle(R.string.bind_select_series)
        viewBinding.toolBar.setBackAction { finish() }
        viewBinding.rvList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvList.adapter = adapter
    }
}
