/*
 * Fills in the about screen's version line from the installed package. Its two links ask
 * AppSetViewModel to open the agreement pages, whose addresses come from the server.
 */
package com.valrevo.appset

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityAppVersionBinding
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick

/** About the app: its version, and the user agreement and privacy policy. */
@Route(path = "/appset/appVersionActivity")
class AppVersionActivity : BaseActivity<AppSetViewModel, ActivityAppVersionBinding>() {

    override fun createViewBinding() = ActivityAppVersionBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // versionName may be null, and orEmpty turns that into an empty string for the format.
        val version = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        viewBinding.tvVersion.text = getString(R.string.app_version_format, getString(R.string.app_name), version)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        // If viewModel is null, the taps do nothing.
        viewBinding.tvAgreement.setOnClick { viewModel?.openAgreement() }
        viewBinding.tvPrivacyPolicy.setOnClick { viewModel?.openPrivacy() }
    }
}
