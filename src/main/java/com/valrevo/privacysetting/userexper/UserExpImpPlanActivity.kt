package com.valrevo.privacysetting.userexper

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.databinding.ActivityUserExpImpPlanBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.livedata.StatusEvent
import com.valrevo.privacysetting.PrivacySettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import ext.ViewClickHelper

@AndroidEntryPoint
@Route(path = "/user_exp_imp_plan/activity")
class UserExpImpPlanActivity : BaseActivity<ActivityUserExpImpPlanBinding, PrivacySettingViewModel>() {

    override fun createViewBinding(): ActivityUserExpImpPlanBinding {
        return ActivityUserExpImpPlanBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mBinding.titleBar.setBackAction {
            finish()
        }
        ViewClickHelper.setOnClick(mBinding.scUserExprImpPlan) {
            // isChecked is read inside the click handler, so the value sent is the state after the
            // toggle.
            getViewModel()?.updateSwitch(0, mBinding.scUserExprImpPlan.isChecked)
        }
    }

    override fun initData(bundle: Bundle?) {
        ViewClickHelper.setOnClick(mBinding.reloadLayout.btnReload) {
            getViewModel()?.loadCloudStorageConfig()
        }
        setStatusListener(object : StatusEvent.OnStatusListener {
            override fun onStatus(statusCode: Int) {
                // Any status other than 1 shows the reload layout. Only 1 hides it.
                if (1 != statusCode) {
                    ViewClickHelper.setVisible(mBinding.reloadLayout.root, true)
                } else {
                    ViewClickHelper.setVisible(mBinding.reloadLayout.root, false)
                }
            }
        })
        // Each config that arrives overwrites the switch, so a local toggle the server did not
        // take is reverted.
        getViewModel()?.getCloudStorageConfig()?.observe(this, { t ->
            mBinding.scUserExprImpPlan.isChecked = t.isExperiencePlanOn();
        })
        // The load starts after the status listener and observer are registered, so its first
        // status and result are handled.
        getViewModel()?.loadCloudStorageConfig()
    }
}
