/*
 * Lists the server's products, filters them as the search text changes, and opens the binding
 * guide for the product tapped. SearchViewModel does the filtering and posts the result to
 * products. This activity observes products and hands the whole list to the adapter. The empty
 * search in initData fills the list once at the start.
 */
package com.valrevo.bind.search

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.bind.selectproduct.OptionViewBinder
import com.valrevo.bind.selectproduct.Product
import com.valrevo.databinding.ActivityBindSelectBinding
import com.valrevo.mvvm.base.BaseActivity
import ext.setVisible
import listener.ItemClickListener

/** Find the watch's product by its name; the guide to binding it follows. */
@Route(path = "/bind/search/activity")
class SearchActivity : BaseActivity<SearchViewModel, ActivityBindSelectBinding>() {

    private val adapter = MultiTypeAdapter()

    override fun createViewBinding() = ActivityBindSelectBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Each row shows the product's name, its type underneath, and its picture from imgUrl.
        val binder = OptionViewBinder<Product>({ it.name }, { it.type }, { it.imgUrl })
        binder.setOnItemClickListener(object : ItemClickListener<Product> {
            override fun onItemClick(model: Product) {
                ARouter.getInstance().build("/bind/guide/activity").withParcelable("product", model).navigation(this@SearchActivity)
            }
        })
        adapter.register(Product::class.java, binder)
        viewModel!!.products.observe(this) {
            adapter.items = it
            // The whole list is replaced each time, so a full refresh is used rather than item
            // changes.
            adapter.notifyDataSetChanged()
        }
        viewModel!!.search("")
    }

    override fun initView() {
        viewBinding.toolBar.setToolbarTitle(R.string.bind_search_product)
        viewBinding.toolBar.setBackAction { finish() }
        viewBinding.etSearch.setVisible(true)
        // Every edit starts a new search, which cancels any search still running in the view
        // model.
        viewBinding.etSearch.doAfterTextChanged { viewModel?.search(it?.toString().orEmpty()) }
        viewBinding.rvList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvList.adapter = adapter
    }
}
