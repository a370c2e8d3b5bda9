package com.valrevo.device.weather.city

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivitySelectCityBinding
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick

/** Picks a city of the server's list; the result carries it as "city_item". */
@Route(path = "/select_city/activity")
class SelectCityActivity : BaseActivity<SelectCityViewModel, ActivitySelectCityBinding>() {

    override fun createViewBinding() = ActivitySelectCityBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.cities?.observe(this) { cities ->
            viewBinding.llCities.removeAllViews()
            cities.forEach { city ->
                val item = layoutInflater.inflate(R.layout.item_select_city, viewBinding.llCities, false) as TextView
                item.text = city.cityName
                item.setOnClick {
                    setResult(RESULT_OK, Intent().putExtra("city_item", city))
                    finish()
                }
                viewBinding.llCities.addView(item)
            }
        }
        viewModel?.loadCities()
    }

    override fun initView() {
        viewBinding.toolbar.setToolbarTitle(R.string.select_city_title)
        viewBinding.toolbar.setBackAction { finish() }
    }
}
