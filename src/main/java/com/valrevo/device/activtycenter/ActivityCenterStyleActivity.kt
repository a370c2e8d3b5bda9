/*
 * Lists the activity center's styles as radio buttons, and opening one leads to the menu screen
 * for that style. The list comes from the view model's style LiveData, which is loaded again on
 * every onResume, so a style saved on the menu screen shows as current on return. Tapping a row
 * navigates away; the checked mark only mirrors currentStyle.
 */
package com.valrevo.device.activtycenter

import android.os.Bundle
import android.widget.RadioButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityDeviceEditListBinding
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick
import ext.setVisible

/** The activity center's styles the watch supports; picking one opens its app menu in that style. */
@Route(path = "/device_activity_center_style/activity")
class ActivityCenterStyleActivity : BaseActivity<ActivityCenterViewModel, ActivityDeviceEditListBinding>() {

    override fun createViewBinding() = ActivityDeviceEditListBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Each update clears the rows first, so loading again on resume does not stack duplicates.
        // A null config or list shows no rows.
        viewModel?.styleLiveData?.observe(this) { config ->
            viewBinding.llItems.removeAllViews()
            config?.supportedList.orEmpty().forEach { style ->
                val row = RadioButton(this)
                row.text = getString(R.string.activity_center_style, style)
                // Only the style equal to currentStyle starts checked. For example, supportedList
                // [1, 2, 3] with currentStyle 2 checks the second row.
                row.isChecked = style == config?.currentStyle
                row.minHeight = 120
                row.setOnClick {
                    // style_type picks the style, and from_activity_center_style makes the menu
                    // screen save that style before the menu.
                    ARouter.getInstance().build("/device_activity_center/activity")
                        .withBoolean("from_activity_center_style", true)
                        .withInt("style_type", style)
                        .navigation(this)
                }
                viewBinding.llItems.addView(row)
            }
        }
    }

    override fun initView() {
        viewBinding.toolbar.setToolbarTitle(R.string.more_settings_activity_center)
        viewBinding.toolbar.setBackAction { finish() }
        // This screen has nothing to save; the choice is saved on the menu screen.
        viewBinding.tvSave.setVisible(false)
    }

    override fun onResume() {
        super.onResume()
        // the style saved on the menu screen shows as the current one on return
        viewModel?.loadStyle()
    }
}
