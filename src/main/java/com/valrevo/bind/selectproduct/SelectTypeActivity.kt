/*
 * Lists the kinds of watch in the app's own catalog, each with its name and product count. A tap
 * opens SelectProductActivity with that kind's products as the "products" extra. The list is ready
 * when the view model is built, so nothing is observed and initData does nothing.
 */
package com.valrevo.bind.selectproduct

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.bind.selectproduct.ProductType
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.ActivityBindSelectBinding
import com.valrevo.mvvm.base.BaseActivity
import listener.ItemClickListener

/** Choose the kind of watch; its products are offered next. */
@Route(path = "/bind/select_type/activity")
class SelectTypeActivity : BaseActivity<SelectTypeViewModel, ActivityBindSelectBinding>() {

    override fun createViewBinding() = ActivityBindSelectBinding.inflate(layoutInflater)

    /**
     * Nothing to load: the types come straight from SelectTypeViewModel.
     */
    override fun initData(savedInstanceState: Bundle?) {}

    override fun initView() {
        viewBinding.toolBar.setToolbarTitle(R.string.bind_select_type)
        viewBinding.toolBar.setBackAction { finish() }
        // The second line is bind_product_count filled with the number of products; for example, a
        // kind with 3 products shows that string with 3.
        val binder = OptionViewBinder<ProductType>({ it.name }, { getString(R.string.bind_product_count, it.products.size) })
        binder.setOnItemClickListener(object : ItemClickListener<ProductType> {
            override fun onItemClick(model: ProductType) {
                // The products are copied into an ArrayList, which withParcelableArrayList takes.
                // Products made with Product's catalog constructor have an empty sdkType, so the
                // next screen asks the server for it on tap.
                ARouter.getInstance().build("/bind/select_product/activity")
                    .withParcelableArrayList("products", ArrayList(model.products)).navigation(this@SelectTypeActivity)
            }
        })
        viewBinding.rvList.layoutManager = LinearLayoutManager(this)
        // The adapter gets its items and its binder in one expression, before the list can bind
        // any row.
        viewBinding.rvList.adapter = MultiTypeAdapter(viewModel!!.types).apply { register(ProductType::class.java, binder) }
    }
}
