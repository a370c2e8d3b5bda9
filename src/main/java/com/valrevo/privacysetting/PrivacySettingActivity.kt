/*
 * Lists the privacy rows and sends each tap to its own screen: the user-experience plan by router
 * path, cloud storage and data sharing by explicit intent, and the user agreement and privacy
 * policy through AppSetViewModel. It keeps no state and loads nothing, so the order in which the
 * rows are set up does not matter.
 */
package com.valrevo.privacysetting

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valrevo.databinding.ActivityPrivacySettingBinding
import com.valrevo.datasharing.DataSharingActivity
import com.valrevo.appset.AppSetViewModel
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.privacysetting.cloudstorage.CloudStorageActivity
import ext.setOnClick

/** Privacy: the user-experience plan, cloud storage, data sharing, and the agreements. */
@Route(path = "/privacysetting/activity")
class PrivacySettingActivity : BaseActivity<PrivacySettingViewModel, ActivityPrivacySettingBinding>() {

    override fun createViewBinding() = ActivityPrivacySettingBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.tvExperiencePlan.setOnClick { ARouter.getInstance().build("/user_exp_imp_plan/activity").navigation(this) }
        viewBinding.tvCloudStorage.setOnClick { startActivity(Intent(this, CloudStorageActivity::class.java)) }
        viewBinding.tvDataSharing.setOnClick { startActivity(Intent(this, DataSharingActivity::class.java)) }
        // The two agreement rows ask AppSetViewModel to open their texts, not this screen's own
        // view model, and they fetch it again on each click.
        viewBinding.tvAgreement.setOnClick { obtainViewModel(AppSetViewModel::class.java).openAgreement() }
        viewBinding.tvPrivacyPolicy.setOnClick { obtainViewModel(AppSetViewModel::class.java).openPrivacy() }
    }
}
