/*
 * Edits the watch's app menu. initData asks the view model for the menu, and each result rebuilds
 * the switch rows through EditListRows, one row per item, switched on while its groupType is 0. On
 * save the rows become EditActivityCenterBeans again, in the order shown. They go to the view
 * model with a style only when the screen was opened from the style list.
 */
package com.valrevo.device.activtycenter

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityDeviceEditListBinding
import com.valrevo.device.EditListRows
import com.valrevo.device.activtycenter.bean.EditActivityCenterBean
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick
import ext.setVisible
import ext.showToast

/**
 * The watch's app menu in one style (extra style_type): each app shown or hidden, saved to the
 * watch. Opened from the style screen (from_activity_center_style), it saves that style too.
 */
@Route(path = "/device_activity_center/activity")
class ActivityCenterActivity : BaseActivity<ActivityCenterViewModel, ActivityDeviceEditListBinding>() {

    /**
     * Created on first use, after the binding exists.
     */
    private val rows by lazy { EditListRows(viewBinding) }

    override fun createViewBinding() = ActivityDeviceEditListBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.itemsLiveData?.observe(this) { items ->
            rows.show(items.map { it.type to it.groupType }) { row, type -> row.text = getString(R.string.activity_center_item, type) }
        }
        viewModel?.loadMenus()
    }

    override fun initView() {
        // If the extra is missing, the style defaults to 1. Unless fromStyle is true, the style is
        // only shown in the header and is not saved.
        val styleType = intent.getIntExtra("style_type", 1)
        val fromStyle = intent.getBooleanExtra("from_activity_center_style", false)
        viewBinding.toolbar.setToolbarTitle(R.string.more_settings_activity_center)
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.tvStyle.setVisible(true)
        viewBinding.tvStyle.text = getString(R.string.activity_center_style, styleType)
        viewBinding.tvSave.setOnClick {
            // ::EditActivityCenterBean matches the (Int, Int) factory that items takes: the type
            // first, then 0 for a row switched on and 1 for one switched off.
            val items = rows.items(::EditActivityCenterBean)
            // takeIf turns the style into null when the screen was not opened from the style list,
            // and save then sends the menu alone.
            viewModel?.save(styleType.takeIf { fromStyle }, items) { saved ->
                showToast(if (saved) R.string.toast_set_success else R.string.toast_set_error)
                // On failure the screen stays open with the switches as they were, so the save can
                // be tried again.
                if (saved) finish()
            }
        }
    }
}
