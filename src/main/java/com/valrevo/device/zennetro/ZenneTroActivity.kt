package com.valrevo.device.zennetro

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityDeviceEditListBinding
import com.valrevo.device.EditListRows
import com.valrevo.device.zennetro.bean.EditZenneTroBean
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick
import ext.showToast

/** The watch's quick cards: each switched on or off, then saved to the watch. */
@Route(path = "/device_express_card/activity")
class ZenneTroActivity : BaseActivity<ZenneTroViewModel, ActivityDeviceEditListBinding>() {

    private val rows by lazy { EditListRows(viewBinding) }

    override fun createViewBinding() = ActivityDeviceEditListBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.itemsLiveData?.observe(this) { items ->
            rows.show(items.map { it.type to it.groupType }) { row, type -> row.text = getString(R.string.quick_card_item, type) }
        }
        viewModel?.loadConfig()
    }

    override fun initView() {
        viewBinding.toolbar.setToolbarTitle(R.string.more_settings_quick_cards)
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.tvSave.setOnClick {
            val items = rows.items(::EditZenneTroBean)
            viewModel?.save(items) { saved ->
                showToast(if (saved) R.string.toast_set_success else R.string.toast_set_error)
                if (saved) finish()
            }
        }
    }
}
