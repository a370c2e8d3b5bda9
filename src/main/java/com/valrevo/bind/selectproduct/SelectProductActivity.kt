/*
 * Lists products for the user to pick, then opens the bind guide with the chosen product as the
 * "products" Parcelable extra's single pick, "product". The list comes from the "products" extra
 * that SelectTypeActivity or SeriesActivity passes, or from the view model's server load when
 * there is no such extra. Either way the list lands in viewModel.products, and the observer copies
 * it into the adapter. A tap goes through SelectProductViewModel.select, which fills in the SDK
 * type before navigating.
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

/**
 * Choose the watch's product (extra products: those of a type or series; without it, all the
 * server's); the guide to binding it follows.
 */
@Route(path = "/bind/select_product/activity")
class SelectProductActivity : BaseActivity<SelectProductViewModel, ActivityBindSelectBinding>() {

    /**
     * A single adapter that initView attaches to the list and initData registers and fills.
     */
    private val adapter = MultiTypeAdapter()

    override fun createViewBinding() = ActivityBindSelectBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Each row is built from the product's name, type and image URL. The two other pickers
        // pass no image getter.
        val binder = OptionViewBinder<Product>({ it.name }, { it.type }, { it.imgUrl })
        binder.setOnItemClickListener(object : ItemClickListener<Product> {
            override fun onItemClick(model: Product) {
                // select calls back at once when sdkType is set. Otherwise it waits for a server
                // lookup by product type; if that returns no data, nothing happens.
                viewModel?.select(model) {
                    // The product passed on is the one select hands back, which may be the
                    // server's copy rather than the tapped row.
                    ARouter.getInstance().build("/bind/guide/activity").withParcelable("product", it).navigation(this@SelectProductActivity)
                }
            }
        })
        // The binder is registered before any list can arrive, so every item shown has a binder.
        adapter.register(Product::class.java, binder)
        // Each new list replaces all items and redraws the whole list.
        viewModel!!.products.observe(this) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        val given = intent.getParcelableArrayListExtra<Product>("products")
        // Only a missing extra triggers loadProducts. An empty list that was passed is shown as an
        // empty screen, with no server load.
        if (given != null) viewModel!!.products.value = given else viewModel!!.loadProducts()
    }

    override fun initView() {
        viewBinding.toolBar.setToolbarTitle(R.string.bind_select_product)
        viewBinding.toolBar.setBackAction { finish() }
        viewBinding.rvList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvList.adapter = adapter
    }
}
