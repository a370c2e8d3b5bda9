package com.valrevo.persondata

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityWeightBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import ext.setOnClick

/**
 * The profile wizard's last step: the weight, in kg or pounds as the height step chose
 * (height_unit true: metric). Done saves all the wizard gathered and opens the main screen.
 */
@AndroidEntryPoint
@Route(path = "/login/weightActivity")
class WeightActivity : BaseActivity<WeighttViewModel, ActivityWeightBinding>() {

    private val metric by lazy { intent.getBooleanExtra("height_unit", true) }

    /** 10 to 250 kg, or the same in pounds. */
    private val weights by lazy {
        (if (metric) 10..250 else 22..551).map { "$it" }
    }

    override fun createViewBinding() = ActivityWeightBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.weightPicker.setLists(weights)
        // 65 kg (143 lb), the weight UserSession assumes when it has none.
        viewBinding.weightPicker.setSelectIndex(weights.indexOf(if (metric) "65" else "143"))
        viewBinding.weightUnit.setText(if (metric) R.string.unit_kg else R.string.unit_lb)
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction { finish() }
        viewBinding.nextButton.setOnClick {
            viewModel?.save(
                intent.getStringExtra("nickname"),
                intent.getStringExtra("sex"),
                intent.getStringExtra("birthday"),
                intent.getStringExtra("height_data")?.toInt(),
                weights[viewBinding.weightPicker.getSelectIndex()].toInt(),
                metric
            ) {
                ARouter.getInstance().build("/main/activity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(this)
            }
        }
    }
}
