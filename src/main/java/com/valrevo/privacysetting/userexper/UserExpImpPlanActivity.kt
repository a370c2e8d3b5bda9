/*
 * Shows a switch for the experience plan that mirrors and updates the cloud storage config held by
 * PrivacySettingViewModel. initData wires up the reload button and the status observer, subscribes
 * to the config LiveData, and then starts the first load, so the switch state comes from the
 * loaded config.
 */
package com.valrevo.privacysetting.userexper

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.databinding.ActivityUserExpImpPlanBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.livedata.StatusEvent
import com.valrevo.privacysetting.PrivacySettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import ext.setOnClick
import ext.setVisible

@AndroidEntryPoint
@Route(path = "/user_exp_imp_plan/activity")
class UserExpImpPlanActivity : BaseActivity<PrivacySettingViewModel, ActivityUserExpImpPlanBinding>() {

    override fun createViewBinding(): ActivityUserExpImpPlanBinding {
        return ActivityUserExpImpPlanBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction {
            finish()
        }
        viewBinding.scUserExprImpPlan.setOnClick {
            // The click has already toggled the switch, so the new checked state is what gets
            // sent.
            viewModel?.updateSwitch(0, viewBinding.scUserExprImpPlan.isChecked)
        }
    }

    override fun initData(bundle: Bundle?) {
        viewBinding.reloadLayout.btnReload.setOnClick {
            viewModel?.loadCloudStorageConfig()
        }
        observeStatus(object : StatusEvent.Observer {
            override fun onChanged(statusCode: Int) {
                // Any status other than 1 shows the reload layout, where btnReload repeats the
                // same load.
                if (1 != statusCode) {
                    viewBinding.reloadLayout.root.setVisible(true)
                } else {
                    viewBinding.reloadLayout.root.setVisible(false)
                }
            }
        })
        viewModel?.getCloudStorageConfig()?.observe(this, { t ->
            viewBinding.scUserExprImpPlan.isChecked = t.isExperiencePlanOn();
        })
        // The load starts only after both observers are attached, so its status and its config
        // both reach the screen.
        viewModel?.loadCloudStorageConfig()
    }
}
