/*
 * Builds the market screen from two fragments in one layout: the category strip (IxdeDorFragment)
 * above a DialListFragment with typeId 0, which lists the whole market.
 */
package com.valrevo.device.dial

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityWatchDialBinding
import com.valrevo.device.dial.classification.IxdeDorFragment
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/** The dial market (type 0): its categories, then every dial by downloads, a page at a time. */
@AndroidEntryPoint
@Route(path = "/device/watch/dial/activity")
class WatchDialActivity : BaseActivity<WatchDialViewModel, ActivityWatchDialBinding>() {

    override fun createViewBinding() = ActivityWatchDialBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // This runs only on first creation. After recreation the fragment manager restores both
        // fragments, and adding them again would put two of each into the containers.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.category_container, IxdeDorFragment())
                .add(R.id.dial_container, DialListFragment.newInstance(0L))
                .commitNow()
        }
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction { finish() }
    }
}
