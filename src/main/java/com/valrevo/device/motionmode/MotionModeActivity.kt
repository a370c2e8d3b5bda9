/*
 * Shows each workout type as an EditListRows row, with a named icon when IconTotalResIds has one.
 * On save it hands the rows back as MotionModeBean items to the view model and closes on success.
 */
package com.valrevo.device.motionmode

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityDeviceEditListBinding
import com.valrevo.device.EditListRows
import com.valrevo.device.motionmode.bean.IconTotalResIds
import com.valrevo.device.motionmode.bean.MotionModeBean
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick
import ext.showToast

/** The workout types the watch shows: each switched on or off, then saved to the watch. */
@Route(path = "/device_motion_mode/activity")
class MotionModeActivity : BaseActivity<MotionModeViewModel, ActivityDeviceEditListBinding>() {

    private val rows by lazy { EditListRows(viewBinding) }

    override fun createViewBinding() = ActivityDeviceEditListBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.itemsLiveData?.observe(this) { items ->
            val icons = IconTotalResIds()
            // Each row gets its (type, groupType) pair; the binder here only sets the label and
            // the icon.
            rows.show(items.map { it.type to it.groupType }) { row, type ->
                val icon = icons[type]
                // the icon's name is the workout's: t04_hiking -> "Hiking"
                row.text = icon?.let { name(resources.getResourceEntryName(it)) }
                    ?: getString(R.string.motion_mode_item, type)
                // With no icon, resource 0 clears the start drawable, and the label falls back to
                // the motion_mode_item text formatted with the type number.
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon ?: 0, 0, 0, 0)
                row.compoundDrawablePadding = 24
            }
        }
        viewModel?.loadConfig()
    }

    override fun initView() {
        viewBinding.toolbar.setToolbarTitle(R.string.device_sport_type)
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.tvSave.setOnClick {
            // Reads the rows as they stand at the tap and turns each into a MotionModeBean through
            // its constructor.
            val items = rows.items(::MotionModeBean)
            viewModel?.save(items) { saved ->
                showToast(if (saved) R.string.toast_set_success else R.string.toast_set_error)
                if (saved) finish()
            }
        }
    }

    /**
     * Drops everything up to the first underscore, turns the remaining underscores into spaces and
     * capitalises the first letter, so t12_trail_run gives "Trail run".
     */
    private fun name(entry: String) =
        entry.substringAfter('_').replace('_', ' ').replaceFirstChar { it.uppercase() }
}
