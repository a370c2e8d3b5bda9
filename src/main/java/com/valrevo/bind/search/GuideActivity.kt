package com.valrevo.bind.search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valrevo.bind.selectproduct.Product
import com.valrevo.databinding.ActivityGuideBannerBinding

/**
 * The guide banner shown before the search (extra product: the watch chosen): how to get the watch
 * ready; a tap on it starts the search for that product's watches.
 */
@Route(path = "/bind/guide/activity")
class GuideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityGuideBannerBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        val product = intent.getParcelableExtra<Product>("product")
        binding.root.setOnClickListener {
            val search = ARouter.getInstance().build("/bind/searchDevice/activity")
            if (product != null) search.withParcelableArrayList("products", arrayListOf(product))
            search.navigation(this)
            finish()
        }
    }
}
