package com.valrevo.device.zennetro

import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityDeviceEditListBinding
import com.valrevo.device.zennetro.bean.EditZenneTroBean
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick
import ext.showToast

/** The watch's quick cards: each switched on or off, then saved to the watch. */
@Route(path = "/device_express_card/activity")
class ZenneTroActivity : BaseActivity<ZenneTroViewModel, ActivityDeviceEditListBinding>() {

    private val rows = mutableListOf<Pair<Int, SwitchCompat>>()

    override fun createViewBinding() = ActivityDeviceEditListBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.itemsLiveData?.observe(this) { items ->
            viewBinding.llItems.removeAllViews()
            rows.clear()
            items.forEach { item ->
                val row = SwitchCompat(this)
                row.text = getString(R.string.quick_card_item, item.type)
                row.isChecked = item.groupType == 0
                row.minHeight = 120
                viewBinding.llItems.addView(row)
                rows.add(item.type to row)
            }
        }
        viewModel?.loadConfig()
    }

    override fun initView() {
        viewBinding.toolbar.setToolbarTitle(R.string.more_settings_quick_cards)
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.tvSave.setOnClick {
            val items = rows.map { (type, row) -> EditZenneTroBean(type, if (row.isChecked) 0 else 1) }
            viewModel?.save(items) { saved ->
                showToast(if (saved) R.string.toast_set_success else R.string.toast_set_error)
                if (saved) finish()
            }
        }
    }
}
