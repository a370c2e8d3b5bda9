/*
 * Reuses the dial market layout for one category. The category strip is hidden, the title is the
 * category's name, and a DialListFragment for the category's id fills the dial container.
 */
package com.valrevo.device.dial.classification

import android.os.Bundle
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityWatchDialBinding
import com.valrevo.device.bean.IxdeDor
import com.valrevo.device.dial.DialListFragment
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import ext.setVisible

/** One category of the dial market (extra "type": IxdeDor): its dials, a page at a time. */
@AndroidEntryPoint
class IxdeDorDetailActivity : BaseActivity<IxdeDorViewModel, ActivityWatchDialBinding>() {

    override fun createViewBinding() = ActivityWatchDialBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // The extra must be present and must be an IxdeDor, as IxdeDorFragment puts it; otherwise
        // the cast throws.
        val type = intent.getSerializableExtra("type") as IxdeDor
        viewBinding.titleBar.setToolbarTitle(type.name.orEmpty())
        if (savedInstanceState == null) {
            // This is skipped on recreation so the restored fragment is not doubled.
            supportFragmentManager.beginTransaction().add(R.id.dial_container, DialListFragment.newInstance(type.id)).commitNow()
        }
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction { finish() }
        viewBinding.categoryContainer.setVisible(false)
    }
}
