package com.valrevo.state.detail

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.valrevo.databinding.ActivityHealthDetailBinding
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick
import ext.setVisible

/**
 * A detail screen behind a dashboard card: its data by day, week, month or year, one tab each.
 * explainRoute: the screen that explains the data, when there is one.
 */
abstract class HealthDetailActivity<VM : HealthDetailViewModel> : BaseActivity<VM, ActivityHealthDetailBinding>() {
    abstract val kind: HealthKind
    open val explainRoute: String? = null

    /** The day, week, month and year tabs. */
    open fun createFragments(): List<Fragment> = listOf(HealthDetailViewModel.DAY, HealthDetailViewModel.WEEK,
        HealthDetailViewModel.MONTH, HealthDetailViewModel.YEAR).map { HealthPeriodFragment.newInstance(it) }

    override fun createViewBinding() = ActivityHealthDetailBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initView() {
        viewBinding.title.setText(kind.title)
        viewBinding.back.setOnClick { finish() }
        viewBinding.explain.setVisible(explainRoute != null)
        viewBinding.explain.setOnClick { ARouter.getInstance().build(explainRoute).navigation(this) }
        val fragments = createFragments()
        val tabs = listOf(viewBinding.tabDay, viewBinding.tabWeek, viewBinding.tabMonth, viewBinding.tabYear)
        tabs.forEachIndexed { index, tab -> tab.setOnClick { select(tabs, fragments, index) } }
        select(tabs, fragments, 0)
    }

    private fun select(tabs: List<TextView>, fragments: List<Fragment>, index: Int) {
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        supportFragmentManager.beginTransaction().replace(viewBinding.container.id, fragments[index]).commit()
    }
}
