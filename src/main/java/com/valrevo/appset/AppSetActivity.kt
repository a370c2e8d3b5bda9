/*
 * Shows the app settings screen. The unit radio buttons follow UnitSetViewModel's unit, where 0 is
 * metric and any other value is imperial, and taps write 0 or 1 back. The other rows open ARouter
 * routes. The logout row is visible only while AppSetViewModel reports a logged-in user, and
 * logging out goes through a confirmation dialog.
 */
package com.valrevo.appset

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityAppSetBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.HintDialog
import ext.setOnClick
import ext.setVisible

/** The app's settings: units, language, privacy, about the app, and logging out. */
@Route(path = "/appset/AppSetActivity")
class AppSetActivity : BaseActivity<AppSetViewModel, ActivityAppSetBinding>() {
    /**
     * This view model is created on first access, which initData makes. It holds the unit setting
     * apart from AppSetViewModel.
     */
    private val unitViewModel by lazy { obtainViewModel(UnitSetViewModel::class.java) }

    override fun createViewBinding() = ActivityAppSetBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // The observer is registered before loadUnits, so the loaded value reaches the radio
        // group. A value of 1 or 2 would both check imperial.
        unitViewModel.unit.observe(this) { viewBinding.rgUnit.check(if (it == 0) R.id.rb_metric else R.id.rb_imperial) }
        unitViewModel.loadUnits()
        // Only a logged-in user can log out.
        viewModel?.settingToggled()?.observe(this) { viewBinding.tvLogout.setVisible(it) }
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        // Metric is written as 0 and imperial as 1, the codes the observer above maps back.
        viewBinding.rbMetric.setOnClick { unitViewModel.setUnit(0) }
        viewBinding.rbImperial.setOnClick { unitViewModel.setUnit(1) }
        viewBinding.tvLanguage.setOnClick {
            // LanguageSetActivity's injector reads "type" into settingType; without the extra,
            // settingType keeps its default.
            ARouter.getInstance().build("/appset/LanguageSetActivity").withString("type", "set_app").navigation(this)
        }
        viewBinding.tvPrivacy.setOnClick { ARouter.getInstance().build("/privacysetting/activity").navigation(this) }
        viewBinding.tvAbout.setOnClick { ARouter.getInstance().build("/appset/appVersionActivity").navigation(this) }
        viewBinding.tvLogout.setOnClick {
            HintDialog.newInstance()
                .setTitle(getString(R.string.app_set_logout_confirm))
                .setOnPositiveClickListener {
                    // The session is cleared before the login screen opens.
                    viewModel?.logout()
                    // Clearing the task leaves no back stack, so Back can't return to these
                    // settings.
                    ARouter.getInstance().build("/login_regist/activity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(this)
                    finish()
                }
                .setOnNegativeClickListener { }
                .show(supportFragmentManager)
        }
    }
}
